package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Logs in with the pin mailed after authByEmail.
 */
@Serializable
data class AuthByRequestPinRequest(
    val email: String,
    @SerialName("request_pin")
    val requestPin: String
)
