/*
 * A latitude and longitude pair; either key, when missing, decodes as 0.0.
 */
package com.app.tgtg.model.remote.item

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class LatLngInfo(val latitude: Double = 0.0, val longitude: Double = 0.0) : Parcelable
