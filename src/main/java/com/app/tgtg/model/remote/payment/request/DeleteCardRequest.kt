/*
 * Body naming the saved payment method to remove, by its payment_method_id.
 */
package com.app.tgtg.model.remote.payment.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeleteCardRequest(
    @SerialName("payment_method_id")
    val paymentMethodId: String
)
