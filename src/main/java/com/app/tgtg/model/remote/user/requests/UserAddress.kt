package com.app.tgtg.model.remote.user.requests

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A delivery address. country is a two-letter country code.
 */
@Parcelize
@Serializable
data class UserAddress(
    val name: String? = null,
    val email: String? = null,
    var phone: String? = null,
    @SerialName("phone_country_code")
    var phoneCountryCode: String? = null,
    @SerialName("address_line1")
    val address1: String? = null,
    @SerialName("address_line2")
    var address2: String? = null,
    @SerialName("postal_code")
    val postalCode: String? = null,
    val city: String? = null,
    val country: String? = null
) : Parcelable
