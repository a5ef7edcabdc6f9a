package paymentdetail

import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity

/** OK on the "no payment methods available" alert: there is nothing to manage, the screen closes. */
class NoPaymentMethodsListener(private val activity: PaymentDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
