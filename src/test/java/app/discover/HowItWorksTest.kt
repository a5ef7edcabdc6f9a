package app.discover

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.discover.ui.HowDoesItWorkCard
import com.app.tgtg.R
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity
import more.opened
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.AppPreferences
import testing.ServerRule
import testing.startMain
import testing.waitFor
import java.time.Duration

/** Job 37: the server's how-it-works card shows on Discover and opens its screen, which back closes. */
@RunWith(RobolectricTestRunner::class)
class HowItWorksTest {
    @get:Rule
    val rule = ServerRule()

    @Test
    fun theCardShowsOnDiscoverAndOpensItsScreenWithBack() {
        AppPreferences.setLocationName("Selected location")
        AppPreferences.setLocation(55.676, 12.568)
        val main = startMain()
        val list = main.findViewById<RecyclerView>(R.id.bucketListRecyclerView)!!
        waitFor {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            list.card() != null
        }
        val card = list.card()!!
        assertEquals("How it works", card.binding.title.text.toString())
        // The card takes taps 600 ms apart (counted from the device's start).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        card.performClick()

        val screen = opened<HowDoesItWorkActivity>(main)
        val texts = screen.window.decorView.texts()
        assertTrue(texts.contains(screen.getString(R.string.how_does_it_work_title)))
        assertTrue(texts.contains(screen.getString(R.string.how_does_it_work_text)))
        screen.findViewById<View>(R.id.btnBack).performClick()
        assertTrue(screen.isFinishing)
    }

    private fun View.card(): HowDoesItWorkCard? = when (this) {
        is HowDoesItWorkCard -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).card() }
        else -> null
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}
