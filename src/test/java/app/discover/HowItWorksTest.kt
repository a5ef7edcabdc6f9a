/*
 * Starts Discover through the test server, finds the how-it-works card, checks its title and taps
 * it, then checks that the screen it opens shows its title and body strings and that its back
 * button finishes it. The card is found by a depth-first search of the view tree, and the looper
 * is run on before the tap so that the tap counts.
 */
package app.discover

import android.os.Looper
import android.view.View
import android.view.ViewGroup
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
import testing.startDiscover
import testing.texts
import testing.ServerRule
import java.time.Duration

/** Job 37: the server's how-it-works card shows on Discover and opens its screen, which back closes. */
@RunWith(RobolectricTestRunner::class)
class HowItWorksTest {
    @get:Rule
    val rule = ServerRule()

    @Test
    fun theCardShowsOnDiscoverAndOpensItsScreenWithBack() {
        // The finder is passed as a lambda; the returned pair holds the main activity and the card
        // it found.
        val (main, card) = startDiscover { it.card() }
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

    /**
     * Searches depth-first with children in index order, so the first match wins; a leaf that is
     * not the card ends its branch, and the result is null when no descendant is one.
     */
    private fun View.card(): HowDoesItWorkCard? = when (this) {
        is HowDoesItWorkCard -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).card() }
        else -> null
    }
}
