package com.app.tgtg.model.remote.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An amount in minor units of the currency; decimals says how many of them make one unit, so
 * 1250 with 2 decimals is 12.50.
 */
@Parcelize
@Serializable
data class Price(
    @SerialName("code")
    val currency: String? = null,
    @SerialName("minor_units")
    val minorUnits: Int = 0,
    val decimals: Int = 0
) : Parcelable {
    val value: Double
        get() = minorUnits / Math.pow(10.0, decimals.toDouble())
}
