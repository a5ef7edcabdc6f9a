package com.app.tgtg.model.remote.order.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * state is the payment's state as the server names it.
 */
@Serializable
data class PaymentResponse(
    @SerialName("payment_id")
    val paymentId: String? = null,
    val state: String? = null
)
