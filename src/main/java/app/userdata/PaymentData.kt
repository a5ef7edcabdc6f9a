package app.userdata

import y3.c0

/**
 * Pairs a payment id with its state; neither can be null.
 */
data class PaymentData(
    val paymentId: String,
    val state: c0
)
