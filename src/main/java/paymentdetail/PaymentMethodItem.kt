package paymentdetail

import com.app.tgtg.model.remote.payment.PaymentMethods
import paymentmethods.PaymentMethodRow

/** One row of the payment-method lists: the method's type. */
class PaymentMethodItem(val paymentMethods: PaymentMethods) : PaymentMethodRow {
    override fun toString(): String = paymentMethods.paymentType?.name ?: ""
}
