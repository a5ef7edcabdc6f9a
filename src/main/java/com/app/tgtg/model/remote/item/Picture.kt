/*
 * Points to one image by its current URL; currentUrl is null when the reply has none.
 */
package com.app.tgtg.model.remote.item

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Picture(
    @SerialName("current_url")
    val currentUrl: String? = null
) : Parcelable
