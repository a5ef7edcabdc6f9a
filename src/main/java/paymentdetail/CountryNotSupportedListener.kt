package paymentdetail

import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity

/** OK on the "country not supported" alert: payment methods can't be managed, the screen closes. */
class CountryNotSupportedListener(private val activity: PaymentDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
