package session

import kotlinx.serialization.Serializable

/** A payment under way, kept so its extra step can still be sent after the app was away. */
@Serializable
data class PaymentSession(
    val paymentId: String? = null,
    /** When the payment started (ms); 0 when none is stored. */
    val createdAt: Long = 0
)
