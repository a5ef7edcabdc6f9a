package com.app.tgtg.model.remote.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * paymentProvider names the provider, e.g. "ADYEN".
 */
@Serializable
data class AdditionalAuthRequest(
    @SerialName("payment_provider")
    val paymentProvider: String,
    @SerialName("authorization")
    val authorizationPayload: AuthorizationPayload
)
