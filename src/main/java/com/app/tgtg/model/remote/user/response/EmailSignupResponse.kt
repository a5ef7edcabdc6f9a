package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The new account's login.
 */
@Serializable
data class EmailSignupResponse(
    @SerialName("login_response")
    val loginResponse: LoginResponse? = null
)
