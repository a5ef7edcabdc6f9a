package checkout

import android.content.Intent
import android.os.Looper
import android.view.View
import app.checkout.PagerFragment
import app.checkout.PaymentComponentFragment
import androidx.test.core.app.ApplicationProvider
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.R
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.payment.PaymentType
import com.braintreepayments.api.GooglePayClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.ServerRule

@RunWith(RobolectricTestRunner::class)
class CheckoutTest {
    @get:Rule
    val rule = ServerRule()

    private lateinit var host: ItemViewActivity

    @After
    fun payAsUnpaid() {
        GooglePayClient.readyToPay = false
        GooglePayClient.nonce = null
    }

    /** Runs the main looper until [done] holds (the server answers on OkHttp's threads). */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** Opens the item screen on [itemId] as a tapped item does, taps its button and waits for the sheet's buy button or message. */
    private fun openCheckout(itemId: String): PagerFragment {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ItemViewActivity::class.java).putExtra("item_id", itemId).putExtra("source", "DISCOVER")
        host = Robolectric.buildActivity(ItemViewActivity::class.java, intent).setup().get()
        waitFor { host.viewModel.item.value != null }
        host.binding.actionButton.performClick()
        waitFor { host.supportFragmentManager.findFragmentByTag("CHECKOUT") != null }
        val sheet = host.supportFragmentManager.findFragmentByTag("CHECKOUT") as PagerFragment
        waitFor { sheet.binding!!.preferredButton.visibility == View.VISIBLE || sheet.binding!!.errorText.visibility == View.VISIBLE }
        return sheet
    }

    private fun orders() = rule.server.state.orders.getValue("1001")

    @Test
    fun unpaidPaymentLeavesTheReservedOrderUnpaidAndSaysSo() {
        val sheet = openCheckout("i-101")
        // Google Pay is not ready, so the preferred method that is not a card gets the buy button.
        // The header, the three methods on offer and the user's two saved ones.
        assertEquals(6, sheet.adapter!!.itemCount)
        assertEquals(host.getString(R.string.checkout_preferred_helper_text_short), sheet.binding!!.preferredButton.binding.helperTextView.text)

        sheet.binding!!.preferredButton.binding.buttonLayout.performClick()
        waitFor { host.supportFragmentManager.findFragmentByTag(PaymentComponentFragment.TAG) != null }
        val order = orders().first()
        assertEquals("i-101" to OrderState.CREATED, order.itemId to order.state)

        val payment = host.supportFragmentManager.findFragmentByTag(PaymentComponentFragment.TAG) as PaymentComponentFragment
        payment.binding!!.btnPay.performClick()
        waitFor { sheet.binding!!.errorText.visibility == View.VISIBLE }
        assertEquals(host.getString(R.string.checkout_payment_not_completed), sheet.binding!!.errorText.text)
        assertEquals(OrderState.CREATED, orders().first().state)
        assertFalse(rule.server.requests.any { it.endsWith("/pay") })
    }

    @Test
    fun adyenGooglePayNotAvailableShowsItsErrorAndTheOrderStaysUnpaid() {
        rule.server.state.paymentMethods.replaceAll { it.copy(isPreferred = it.paymentType == PaymentType.IDEAL) }
        val sheet = openCheckout("i-101")
        sheet.binding!!.preferredButton.binding.buttonLayout.performClick()
        waitFor { host.supportFragmentManager.findFragmentByTag(PaymentComponentFragment.TAG) != null }
        val payment = host.supportFragmentManager.findFragmentByTag(PaymentComponentFragment.TAG) as PaymentComponentFragment
        payment.binding!!.btnPay.performClick()
        waitFor { payment.childFragmentManager.findFragmentByTag("error_view") != null }
        assertEquals(R.string.payment_error_title_card_not_supported, payment.childFragmentManager.findFragmentByTag("error_view")!!.requireArguments().getInt("title"))
        assertEquals(OrderState.CREATED, orders().first().state)
    }

    @Test
    fun cardFromTheListStaysUnpayableWhileTheCardFormIsNotValid() {
        // With no preferred method the sheet keeps its list (and says it has no quick buy).
        rule.server.state.paymentMethods.replaceAll { it.copy(isPreferred = false) }
        val sheet = openCheckout("i-101")
        val list = sheet.binding!!.methodsList
        assertEquals(View.VISIBLE, list.visibility)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor { host.supportFragmentManager.findFragmentByTag(PaymentComponentFragment.TAG) != null }
        val payment = host.supportFragmentManager.findFragmentByTag(PaymentComponentFragment.TAG) as PaymentComponentFragment
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(payment.binding!!.btnPay.isEnabled)
        assertEquals(OrderState.CREATED, orders().first().state)
    }

    @Test
    fun soldOutItemIsRefusedWithoutAnOrder() {
        val before = orders().size
        val sheet = openCheckout("i-102")
        rule.server.state.items.replaceAll { if (it.information.itemId == "i-102") it.copy(itemsAvailable = 0) else it }
        sheet.binding!!.preferredButton.binding.buttonLayout.performClick()
        waitFor { sheet.binding!!.errorText.visibility == View.VISIBLE }
        assertEquals(host.getString(R.string.reservation_error_title_sold_out), sheet.binding!!.errorText.text)
        assertEquals(before, orders().size)
    }

    @Test
    fun googlePayNonceFromATestPaysTheOrder() {
        GooglePayClient.readyToPay = true
        GooglePayClient.nonce = "nonce-from-test"
        val sheet = openCheckout("i-101")
        sheet.binding!!.preferredButton.binding.buttonLayout.performClick()
        waitFor { host.supportFragmentManager.findFragmentByTag(PaymentComponentFragment.TAG) != null }
        (host.supportFragmentManager.findFragmentByTag(PaymentComponentFragment.TAG) as PaymentComponentFragment).binding!!.btnPay.performClick()
        waitFor { orders().first().state == OrderState.ACTIVE }
        assertEquals("POST /api/order/v6/${orders().first().orderId}/pay", rule.server.requests.last())
        waitFor { shadowOf(host).peekNextStartedActivity() != null }
        val success = shadowOf(host).nextStartedActivity
        assertEquals(PurchaseSuccessActivity::class.java.name, success.component!!.className)
        assertEquals(orders().first().orderId, success.getStringExtra("RECEIPT_ID"))
    }
}
