/*
 * Holds a payment's identifier and its state as plain strings.
 */
package app.userdata

data class PaymentData(
    val paymentId: String,
    val state: String
)
