/*
 * Checks the parcels about screen, a pager of three pages: intro, quiz and summary, reached from
 * the parcels tab's empty list. On first use in each test, the lazy controller walks the whole
 * path once. It removes every item with manufacturer information from server state, opens the tab,
 * taps the tooltip action in the single row, and starts the about screen from the launched intent.
 * idle advances the main looper clock by the given milliseconds, which moves the intro on and lets
 * page changes settle.
 */
package parcels

import android.os.Looper
import android.view.View
import androidx.cardview.widget.CardView
import com.app.tgtg.R
import com.app.tgtg.activities.main.fragments.manufacturers.about.ManufacturerAboutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testing.ServerRule
import testing.waitFor
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AboutParcelsTest {
    @get:Rule
    val rule = ServerRule()

    /** With no parcels on the server, the parcels tab's empty list offers "Got it", which opens the about pages. */
    private val controller by lazy {
        // Removed before the tab opens and loads its list, so the list holds one row, the tooltip.
        rule.server.state.items.removeAll { it.information.manufacturerInformation != null }
        val (main, fragment) = openParcels()
        waitFor { fragment.adapter.itemCount == 1 }
        fragment.binding!!.rvItems.layOut()
        fragment.binding!!.rvItems.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tooltipAction).performClick()
        Robolectric.buildActivity(ManufacturerAboutActivity::class.java, shadowOf(main).nextStartedActivity).setup()
    }
    private val activity by lazy { controller.get() }
    private val pager get() = activity.binding.viewPager

    private fun idle(ms: Long = 0) = controller.also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)) }

    /** The quiz page's answer card [index]. */
    private fun answer(index: Int): CardView {
        // Collects the CardViews under the pager depth first, so index counts cards in view-tree
        // order: answer(3) is the fourth card found.
        val cards = ArrayList<CardView>()
        fun collect(view: View) {
            if (view is CardView) cards += view
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(pager)
        return cards[index]
    }

    @Test
    fun introMovesOnToTheQuizAndAnAnswerToTheSummaryWhoseButtonCloses() {
        idle()
        assertEquals(0, pager.currentItem)
        assertEquals(View.GONE, activity.binding.btnBack.visibility)

        // The intro moves on to the quiz after a second.
        idle(1000)
        assertEquals(1, pager.currentItem)
        assertEquals(View.VISIBLE, activity.binding.btnBack.visibility)

        answer(3).performClick()
        idle(1000)
        assertEquals(2, pager.currentItem)
        assertEquals(View.VISIBLE, activity.binding.btnGotIt.visibility)
        assertEquals(View.GONE, activity.binding.btnNext.visibility)

        activity.binding.btnGotIt.performClick()
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
        val answers = ShadowLog.getLogsForTag("Analytics").last { it.msg.startsWith("ACTION_ANSWER_DELIVERY_QUIZ") }.msg
        // The fourth card must be logged as the mnu_about2_button3 text inside brackets.
        assertTrue(answers, answers.contains("[" + activity.getString(R.string.mnu_about2_button3) + "]"))
    }

    @Test
    fun backAndNextButtonsPage() {
        idle(1000)
        assertEquals(1, pager.currentItem)
        activity.binding.btnBack.performClick()
        idle()
        assertEquals(0, pager.currentItem)
        activity.binding.btnNext.performClick()
        idle()
        assertEquals(1, pager.currentItem)
        // On the first page the back key closes the screen.
        activity.binding.btnBack.performClick()
        idle()
        // The key goes through the back dispatcher, as a real back press does, so the screen's own
        // callback decides whether to finish.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
