/*
 * Runs checkout from the item screen against the test server and a GooglePayClient whose readiness
 * and nonce the tests set. It covers opening the sheet, choosing a method, reserving an order, and
 * paying or failing to pay. openCheckout reaches the item screen from Discover and sets host,
 * which reserve needs. reserve then taps the action button and waits for a new "CHECKOUT" sheet to
 * show its buy button or its message. Tests read user 1001's orders from the server state to see
 * whether an order was created, left CREATED or made ACTIVE.
 */
package checkout

import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.ImageView
import app.checkout.PagerFragment
import app.checkout.PaymentComponentFragment
import com.app.tgtg.R
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.payment.PaymentType
import com.braintreepayments.api.GooglePayClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.app.tgtg.activities.itemview.ItemViewActivity
import testing.openItemFromDiscover
import testing.ServerRule

@RunWith(RobolectricTestRunner::class)
class CheckoutTest {
    @get:Rule
    val rule = ServerRule()

    /**
     * Set by openCheckout; reserve and the assertions read it, so it must be set before either
     * runs.
     */
    private lateinit var host: ItemViewActivity

    /**
     * GooglePayClient's flags are set on the class itself, so they are reset after every test to
     * keep one test's readiness or nonce from reaching the next.
     */
    @After
    fun payAsUnpaid() {
        GooglePayClient.readyToPay = false
        GooglePayClient.nonce = null
    }

    /** Runs the main looper until [done] holds (the server answers on OkHttp's threads). */
    private fun waitFor(done: () -> Boolean) {
        // Up to 200 rounds with a 20 ms sleep each, about four seconds plus idle time, before it
        // fails with "timed out".
        repeat(200) {
            // Idling first lets answers already posted to the main thread be handled before the
            // check.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * From the launcher: Discover at the seeded stores, the card of [itemId] tapped, then its item
     * screen's button; waits for the sheet's buy button or message.
     */
    private fun openCheckout(itemId: String): PagerFragment {
        host = openItemFromDiscover(rule.server.state.item(itemId)!!.store.storeNameAndBranch!!)
        waitFor { host.viewModel.item.value != null }
        return reserve()
    }

    /** Taps the item screen's button and waits for a new sheet's buy button or message. */
    private fun reserve(): PagerFragment {
        // The earlier sheet is kept so that a second reserve waits for a different instance and
        // not the one still attached.
        val before = host.supportFragmentManager.findFragmentByTag("CHECKOUT")
        host.binding.actionButton.performClick()
        waitFor { host.supportFragmentManager.findFragmentByTag("CHECKOUT").let { it != null && it !== before } }
        val sheet = host.supportFragmentManager.findFragmentByTag("CHECKOUT") as PagerFragment
        // Either outcome ends the wait; each test then checks which one happened.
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
        // The button's face is the method's placeholder, which carries its name.
        assertEquals(R.drawable.paypal_btn_icon, shadowOf((sheet.binding!!.preferredButton.binding.iconView as ImageView).drawable).createdFromResId)

        sheet.binding!!.preferredButton.binding.buttonLayout.performClick()
        // Tapping the buy button reserves an order before the payment component shows, so the
        // order is already CREATED.
        waitFor { host.supportFragmentManager.findFragmentByTag(PaymentComponentFragment.TAG) != null }
        val order = orders().first()
        assertEquals("i-101" to OrderState.CREATED, order.itemId to order.state)

        val payment = host.supportFragmentManager.findFragmentByTag(PaymentComponentFragment.TAG) as PaymentComponentFragment
        // With Google Pay not ready and no nonce, Pay ends without payment: the sheet says so and
        // no /pay request is sent.
        payment.binding!!.btnPay.performClick()
        waitFor { sheet.binding!!.errorText.visibility == View.VISIBLE }
        assertEquals(host.getString(R.string.checkout_payment_not_completed), sheet.binding!!.errorText.text)
        assertEquals(OrderState.CREATED, orders().first().state)
        assertFalse(rule.server.requests.any { it.endsWith("/pay") })
    }

    @Test
    fun adyenGooglePayNotAvailableShowsItsErrorAndTheOrderStaysUnpaid() {
        // Only iDEAL is marked preferred, so its icon goes on the buy button.
        rule.server.state.paymentMethods.replaceAll { it.copy(isPreferred = it.paymentType == PaymentType.IDEAL) }
        val sheet = openCheckout("i-101")
        assertEquals(R.drawable.ideal_btn_icon, shadowOf((sheet.binding!!.preferredButton.binding.iconView as ImageView).drawable).createdFromResId)
        sheet.binding!!.preferredButton.binding.buttonLayout.performClick()
        waitFor { host.supportFragmentManager.findFragmentByTag(PaymentComponentFragment.TAG) != null }
        val payment = host.supportFragmentManager.findFragmentByTag(PaymentComponentFragment.TAG) as PaymentComponentFragment
        payment.binding!!.btnPay.performClick()
        // The component shows its error as the child fragment "error_view", whose "title" argument
        // holds the string id.
        waitFor { payment.childFragmentManager.findFragmentByTag("error_view") != null }
        assertEquals(R.string.payment_error_title_card_not_supported, payment.childFragmentManager.findFragmentByTag("error_view")!!.requireArguments().getInt("title"))
        assertEquals(OrderState.CREATED, orders().first().state)
    }

    @Test
    fun cardFromTheListStaysUnpayableWhileTheCardFormIsNotValid() {
        // With no preferred method the sheet keeps its list, and says so above it; its rows read the methods' names,
        // the user's saved ones apart from the new ones.
        rule.server.state.paymentMethods.replaceAll { it.copy(isPreferred = false) }
        val sheet = openCheckout("i-101")
        val list = sheet.binding!!.methodsList
        assertEquals(View.VISIBLE, list.visibility)
        val root = sheet.binding!!.root
        // Measured at exactly 1080 px wide with unbounded height, then laid out, so the list gets
        // its rows and real positions; unmeasured, the row and height checks below would not hold.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        root.layout(0, 0, 1080, root.measuredHeight)
        assertEquals(listOf("Payment methods", "Card", "PayPal", "iDEAL", "PayPal (saved)", "Card (saved)"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
        val message = sheet.binding!!.errorText
        assertEquals(host.getString(R.string.checkout_choose_payment_method), message.text)
        // The message has height and sits wholly above the list.
        assertTrue(message.height > 0 && message.bottom <= list.top)
        // Row 1 is "Card"; row 0 is the header.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor { host.supportFragmentManager.findFragmentByTag(PaymentComponentFragment.TAG) != null }
        val payment = host.supportFragmentManager.findFragmentByTag(PaymentComponentFragment.TAG) as PaymentComponentFragment
        // Idling first lets the form settle before Pay's state is read.
        shadowOf(Looper.getMainLooper()).idle()
        // An empty card form is not valid, so Pay stays disabled and the order stays CREATED.
        assertFalse(payment.binding!!.btnPay.isEnabled)
        assertEquals(OrderState.CREATED, orders().first().state)
    }

    @Test
    fun soldOutItemIsRefusedWithoutAnOrder() {
        val before = orders().size
        val sheet = openCheckout("i-102")
        // Sold out after the sheet opened, so the refusal comes when reserving and no order is
        // made.
        rule.server.state.items.replaceAll { if (it.information.itemId == "i-102") it.copy(itemsAvailable = 0) else it }
        sheet.binding!!.preferredButton.binding.buttonLayout.performClick()
        waitFor { sheet.binding!!.errorText.visibility == View.VISIBLE }
        assertEquals(host.getString(R.string.reservation_error_title_sold_out), sheet.binding!!.errorText.text)
        assertEquals(before, orders().size)
    }

    @Test
    fun googlePayNonceFromATestPaysTheOrderAndAReserveAfterItStartsAnewWhereARefusedPaymentStaysRefused() {
        // Ready, with a nonce: this time the payment goes through.
        GooglePayClient.readyToPay = true
        GooglePayClient.nonce = "nonce-from-test"
        openCheckout("i-101").binding!!.preferredButton.binding.buttonLayout.performClick()
        waitFor { host.supportFragmentManager.findFragmentByTag(PaymentComponentFragment.TAG) != null }
        (host.supportFragmentManager.findFragmentByTag(PaymentComponentFragment.TAG) as PaymentComponentFragment).binding!!.btnPay.performClick()
        waitFor { orders().first().state == OrderState.ACTIVE }
        // The last request is the pay call for that order's id.
        assertEquals("POST /api/order/v6/${orders().first().orderId}/pay", rule.server.requests.last())
        waitFor { shadowOf(host).peekNextStartedActivity() != null }
        val success = shadowOf(host).nextStartedActivity
        assertEquals(PurchaseSuccessActivity::class.java.name, success.component!!.className)
        // The success screen gets the order id as RECEIPT_ID.
        assertEquals(orders().first().orderId, success.getStringExtra("RECEIPT_ID"))

        // Back on the item screen, Reserve again: the payment methods, not the paid order's form.
        val paid = orders().first()
        val sheet = reserve()
        // No payment form is left over from the paid order.
        assertNull(host.supportFragmentManager.findFragmentByTag(PaymentComponentFragment.TAG))
        // The new order is paid elsewhere before Pay is tapped here: the server refuses this payment.
        sheet.binding!!.preferredButton.binding.buttonLayout.performClick()
        waitFor { host.supportFragmentManager.findFragmentByTag(PaymentComponentFragment.TAG) != null }
        val order = orders().first()
        // A new order, distinct from the paid one and still CREATED.
        assertTrue(order.orderId != paid.orderId && order.state == OrderState.CREATED)
        // Locked on the server state, since requests are handled on OkHttp's threads; marking the
        // order ACTIVE stands for it being paid elsewhere.
        synchronized(rule.server.state) { order.state = OrderState.ACTIVE }
        (host.supportFragmentManager.findFragmentByTag(PaymentComponentFragment.TAG) as PaymentComponentFragment).binding!!.btnPay.performClick()
        waitFor { sheet.binding!!.errorText.visibility == View.VISIBLE }
        assertEquals(host.getString(R.string.checkout_payment_not_completed), sheet.binding!!.errorText.text)
        // A refused payment starts no success screen.
        assertNull(shadowOf(host).peekNextStartedActivity())
    }
}
