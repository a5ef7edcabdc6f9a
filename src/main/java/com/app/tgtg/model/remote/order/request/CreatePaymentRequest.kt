package com.app.tgtg.model.remote.order.request

import com.app.tgtg.model.remote.order.AuthorizationPayload
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * paymentProvider names the provider, e.g. "ADYEN".
 */
@Serializable
data class CreatePaymentRequest(
    @SerialName("payment_provider")
    val paymentProvider: String,
    @SerialName("authorization")
    val authorizationPayload: AuthorizationPayload
)
