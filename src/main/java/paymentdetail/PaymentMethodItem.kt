package paymentdetail

import android.content.Context
import com.app.tgtg.model.remote.payment.PaymentMethods
import paymentmethods.PaymentMethodRow

/** One row of the payment-method lists: the method's type. */
class PaymentMethodItem(val paymentMethods: PaymentMethods) : PaymentMethodRow {
    override fun toString(): String = paymentMethods.paymentType?.name ?: ""

    /** The method's name, as the checkout shows it. */
    fun title(context: Context): String = paymentMethods.paymentType?.let { context.getString(it.titleResId) } ?: ""
}
