package com.app.tgtg.model.remote.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One payment method offered at checkout. providerType tells a saved method
 * ("adyenSavedPaymentMethod", "braintreeSavedPaymentMethod") from a new one ("adyenPaymentMethod").
 */
@Serializable
data class PaymentMethods(
    @SerialName("payment_type")
    val paymentType: PaymentType? = null,
    @SerialName("provider_type")
    val providerType: String? = null,
    @SerialName("is_preferred")
    val isPreferred: Boolean = false,
    @SerialName("card_status")
    val cardStatus: CardStatus? = null,
    /** A saved method's id, as its removal names it. */
    @SerialName("payment_method_id")
    val paymentMethodId: String? = null
)
