/*
 * Opens the payment methods screen from the profile and checks its saved and expired lists against
 * the stub server's methods for user 1001, then removes the expired card. The removal is checked
 * in three places: the expired adapter empties, the server keeps only pm-1, and the saved adapter
 * still holds the PayPal method.
 */
package more

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ServerRule
import testing.waitFor

/** Job 38: the profile's payment methods, saved and expired, from the server; a removed card is gone from it. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsTest {
    @get:Rule
    val rule = ServerRule()

    @Test
    fun listsTheSavedAndTheExpiredCardAndRemovingOneTakesItOffTheServer() {
        val screen = openFromProfile<PaymentDetailActivity>(R.id.paymentMethods)
        waitFor { screen.binding.scrollView.isShown }
        // Measured and laid out by hand at 1080 by 1920 pixels, so the recycler views have
        // laid-out rows for rowTexts to read.
        val root = screen.window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        assertEquals(listOf("PayPal"), screen.binding.rvSavedMethods.rowTexts())
        assertEquals(listOf("Card"), screen.binding.rvExpiredMethods.rowTexts())
        assertTrue(screen.binding.expiredLayout.isShown)

        screen.binding.rvExpiredMethods.getChildAt(0).findViewById<View>(R.id.btnRemove).performClick()
        waitFor { screen.expiredMethodsAdapter!!.itemCount == 0 }
        assertEquals(listOf("pm-1"), rule.server.state.savedPaymentMethods["1001"]!!.map { it.paymentMethodId })
        assertEquals(listOf("PAYPAL"), screen.savedMethodsAdapter!!.items.map { it.toString() })
        root.findViewById<View>(R.id.btnBack).performClick()
        assertTrue(screen.isFinishing)
    }

    /**
     * Reads only rows attached as children, so it depends on the manual layout above and returns
     * an empty list for a list that has not been laid out.
     */
    private fun RecyclerView.rowTexts() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.rowText).text.toString() }
}
