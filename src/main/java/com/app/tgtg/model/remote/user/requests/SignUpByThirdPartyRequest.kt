package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * authProvider names the sign-in service; token is the one it issued.
 */
@Serializable
data class SignUpByThirdPartyRequest(
    @SerialName("auth_provider")
    val authProvider: String,
    val token: String,
    val name: String? = null,
    val email: String? = null,
    @SerialName("country_iso_code")
    val countryIsoCode: String? = null,
    @SerialName("newsletter_opt_in")
    val newsletterOptIn: Boolean = false
)
