package session

import kotlinx.serialization.Serializable

/** A payment under way, kept so its extra step can still be sent after the app was away. */
@Serializable
data class PaymentSession(
    val paymentId: String? = null,
    /** When the payment started (ms); 0 when none is stored. */
    val createdAt: Long = 0,
    /** The payment's session as the embedded payment resumes it: token, client key, currency and country. */
    val token: String = "",
    val key: String = "",
    val currency: String = "",
    val country: String = ""
) {
    val id: String get() = paymentId.orEmpty()
}
