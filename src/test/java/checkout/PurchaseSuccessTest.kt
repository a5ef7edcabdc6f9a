/*
 * Provides payFromTheLauncher, which EmailPromptTest also uses, and a test of the success screen.
 * The helper walks from MainActivity through PagerFragment and PaymentComponentFragment, waiting
 * for each step, and builds the PurchaseSuccessActivity that the payment started. It sets static
 * Google Pay fields on GooglePayClient before paying and resets them in a finally block. That
 * reset runs even when a wait throws, so later tests start with the fields off. The test checks
 * the server's order state, the stored impact count, the layout of the success screen, the share
 * chooser and the continue button back to Discover.
 */
package checkout

import testing.startMain
import android.content.Intent
import android.os.Looper
import android.view.View
import app.checkout.PagerFragment
import app.checkout.PaymentComponentFragment
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.user.response.Impact
import com.braintreepayments.api.GooglePayClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.AppPreferences
import testing.ServerRule
import testing.waitFor
import java.time.Duration

/**
 * A paid order as the buyer makes one from the launcher: the checkout sheet of item i-101 over it, paid
 * with Google Pay (whose nonce this call sets), and the success screen the payment opens.
 */
fun payFromTheLauncher(rule: ServerRule): PurchaseSuccessActivity {
    // Both fields are static and outlive this call, which is why the finally block puts them back.
    GooglePayClient.readyToPay = true
    GooglePayClient.nonce = "nonce-from-test"
    try {
        val main = startMain()
        // first throws if the seeded server data holds no item i-101.
        val item = rule.server.state.items.first { it.information.itemId == "i-101" }
        PagerFragment.newInstance(item, "Item_View", "adyencheckout://itemview.example").show(main.supportFragmentManager, "CHECKOUT")
        // The ?. chain yields null rather than throwing while the fragment, its binding or the
        // button does not exist yet, so the loop simply keeps polling.
        waitFor { (main.supportFragmentManager.findFragmentByTag("CHECKOUT") as? PagerFragment)?.binding?.preferredButton?.visibility == View.VISIBLE }
        (main.supportFragmentManager.findFragmentByTag("CHECKOUT") as PagerFragment).binding!!.preferredButton.binding.buttonLayout.performClick()
        // The payment fragment is added only after the preferred button is handled, so the helper
        // polls for its tag before using it.
        waitFor { main.supportFragmentManager.findFragmentByTag(PaymentComponentFragment.TAG) != null }
        (main.supportFragmentManager.findFragmentByTag(PaymentComponentFragment.TAG) as PaymentComponentFragment).binding!!.btnPay.performClick()
        // peek leaves the started intent in place, so nextStartedActivity below still returns it.
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        // The success activity is built from the exact intent MainActivity started, so it gets the
        // extras the app set, such as RECEIPT_ID.
        return Robolectric.buildActivity(PurchaseSuccessActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    } finally {
        GooglePayClient.readyToPay = false
        GooglePayClient.nonce = null
    }
}

@RunWith(RobolectricTestRunner::class)
class PurchaseSuccessTest {
    @get:Rule
    val rule = ServerRule()

    @Test
    fun aPaidOrderOpensAReadableSuccessScreenThatCountsTheBagSharesAndContinuesToDiscover() {
        // Seeds a stored count of 5, so the one bag of this order must raise it to 6.
        AppPreferences.saveImpact(Impact(magicBagCount = 5))
        val activity = payFromTheLauncher(rule)
        // first() takes the first order stored under "1001"; after payment its state must be
        // ACTIVE.
        val order = rule.server.state.orders.getValue("1001").first()
        assertEquals(OrderState.ACTIVE, order.state)
        assertEquals(6, AppPreferences.loadImpact().magicBagCount)
        // Once the entry has played, every part has its room on the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val b = activity.binding
        for (view in listOf(b.description, b.hashTag, b.sharingLayout, b.btnPositive, b.btnNegative)) {
            // getLocationInWindow writes x into at[0] and y into at[1]. Adding the height to at[1]
            // gives the bottom edge, which must not pass the root's height: a view at y 1800 with
            // height 200 fits only in a root at least 2000 tall.
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            assertTrue(view.isShown && view.alpha == 1f && view.height > 0 && at[1] + view.height <= b.root.height)
        }

        // No sharing app is installed: the generic share button is there on its own, reading its word, with the item's link.
        assertEquals(1, b.sharingLayout.childCount)
        assertEquals("Share", (b.sharingLayout.getChildAt(0) as android.widget.Button).text.toString())
        b.sharingLayout.getChildAt(0).performClick()
        // The chooser is started for a result, so it is read with nextStartedActivityForResult;
        // nextStartedActivity would not return it.
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(123, chooser.requestCode)
        // The chooser carries the actual share intent in EXTRA_INTENT, and the link is read from
        // that inner intent.
        val shared = chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://share.example/item/i-101/", shared.getStringExtra(Intent.EXTRA_TEXT))

        b.btnPositive.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("DISCOVER", next.getStringExtra(MainActivity.EXTRA_TAB))
        // The order id travels as RECEIPT_ID; EmailPromptTest uses the same extra to key the
        // emailed confirmation.
        assertEquals(order.orderId, next.getStringExtra("RECEIPT_ID"))
        assertTrue(activity.isFinishing)
    }
}
