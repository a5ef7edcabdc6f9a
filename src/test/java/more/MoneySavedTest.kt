/*
 * Opens TelvaRexActivity for the rule's user and waits until its adapter holds three items. It
 * then checks the total, the value stored in AppPreferences, and the message that changes with the
 * activity's onBagsClicked and onDetailsClicked callbacks. The second test closes the server
 * first, so the load fails and the error view shows.
 */
package more

import android.view.View
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.telvarex.TelvaRexActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import preferences.AppPreferences
import testing.ServerRule
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class MoneySavedTest {
    @get:Rule
    val rule = ServerRule()

    @Test
    fun showsTotalAndPagesMonthByMonthBothWays() {
        val activity = Robolectric.buildActivity(TelvaRexActivity::class.java).setup().get()
        // The three items arrive asynchronously, and the header and message are filled in with
        // them.
        waitFor { activity.adapter.itemCount == 3 }
        val b = activity.binding
        assertEquals("$54.5", b.header.totalAmount.text.toString())
        // The total is stored exactly, with a delta of 0.0.
        assertEquals(54.5, AppPreferences.loadImpact().telvaRex, 0.0)
        assertEquals(View.VISIBLE, b.rvTelvaRex.visibility)
        assertEquals(activity.getString(R.string.money_saved_estimate_message), b.message.text.toString())

        // The second month has no bags: its own message; paging back shows the estimate again.
        activity.onBagsClicked(0)
        assertEquals(activity.getString(R.string.money_saved_no_magic_saved), b.message.text.toString())
        activity.onBagsClicked(1)
        activity.onBagsClicked(2)
        assertEquals(activity.getString(R.string.money_saved_estimate_message), b.message.text.toString())
        // A details click with the same index as the last bags click still switches the message,
        // so the two callbacks are handled differently.
        activity.onDetailsClicked(2)
        assertEquals(activity.getString(R.string.money_saved_no_magic_saved), b.message.text.toString())
    }

    @Test
    fun serverErrorShowsTheErrorView() {
        // Closing the server before the activity starts makes its request fail.
        rule.server.close()
        val activity = Robolectric.buildActivity(TelvaRexActivity::class.java).setup().get()
        waitFor { activity.binding.errorView.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.binding.rvTelvaRex.visibility)
    }
}
