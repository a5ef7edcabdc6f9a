package com.app.tgtg.model.remote

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * isoCode is the two-letter country code; displayName is the name shown in lists.
 */
@Parcelize
@Serializable
data class Country(
    @SerialName("iso_code")
    val isoCode: String? = null,
    @SerialName("name")
    val displayName: String = ""
) : Parcelable
