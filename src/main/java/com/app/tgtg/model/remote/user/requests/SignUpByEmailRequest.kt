/*
 * Body of an email sign-up: a required email and name, an optional country code, and newsletter
 * consent that is false unless set.
 */
package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SignUpByEmailRequest(
    val email: String,
    val name: String,
    @SerialName("country_iso_code")
    val countryIsoCode: String? = null,
    @SerialName("newsletter_opt_in")
    val newsletterOptIn: Boolean = false
)
