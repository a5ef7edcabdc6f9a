package com.app.tgtg.model.remote.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What a payment provider handed back, to be sent with a payment. payloadType names the kind:
 * "adyenAuthorizationPayload" carries payload (the payment method JSON),
 * "adyenAdditionalAuthorizationPayload" carries details and paymentData, and
 * "braintreeAuthorizationPayload" carries the nonce. paymentType is a PaymentType name.
 * The parameter order is part of the class: checkout builds it by position.
 */
@Serializable
data class AuthorizationPayload(
    @SerialName("saved_payment_method_id")
    val savedPaymentMethodId: String? = null,
    @SerialName("return_url")
    val returnUrl: String? = null,
    @SerialName("guest_checkout")
    val guestCheckout: Boolean = false,
    @SerialName("payment_type")
    val paymentType: String? = null,
    @SerialName("type")
    val payloadType: String = "",
    val payload: String? = null,
    val details: String? = null,
    @SerialName("payment_data")
    val paymentData: String? = null,
    val nonce: String? = null,
    @SerialName("device_data")
    val deviceData: String? = null,
    @SerialName("billing_email")
    val billingEmail: String? = null
)
