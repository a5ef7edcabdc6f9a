package com.app.tgtg.model.remote.payment.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The PaymentType names the app can handle.
 */
@Serializable
data class PaymentMethodsRequest(
    @SerialName("supported_types")
    val supportedTypes: List<String> = emptyList()
)
