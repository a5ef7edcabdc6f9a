package com.app.tgtg.model.remote.item

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Start and end are ISO-8601 date-time texts; either may be missing.
 */
@Parcelize
@Serializable
data class PickupInterval(
    @SerialName("start")
    val intervalStart: String? = null,
    @SerialName("end")
    val intervalEnd: String? = null
) : Parcelable
