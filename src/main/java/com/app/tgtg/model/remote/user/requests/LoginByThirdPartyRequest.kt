package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * authProvider names the sign-in service; token is the one it issued.
 */
@Serializable
data class LoginByThirdPartyRequest(
    @SerialName("auth_provider")
    val authProvider: String,
    val token: String
)
