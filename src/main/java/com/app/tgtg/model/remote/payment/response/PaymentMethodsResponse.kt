/*
 * The payment methods offered, under payment_methods; an absent key decodes to an empty list.
 */
package com.app.tgtg.model.remote.payment.response

import com.app.tgtg.model.remote.payment.PaymentMethods
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethodsResponse(
    @SerialName("payment_methods")
    val paymentMethods: List<PaymentMethods> = emptyList()
)
