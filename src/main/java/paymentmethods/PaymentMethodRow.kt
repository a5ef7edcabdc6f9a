package paymentmethods

/** One saved payment method in the payment details list. */
data class PaymentMethodRow(val id: String, val label: String) {
    override fun toString(): String = label
}
