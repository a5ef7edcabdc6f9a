/*
 * Allergen link and checkout flag, decoded from JSON and parcelable; missing keys fall back to
 * null and false.
 */
package com.app.tgtg.model.remote.item.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
class AllergensInfo(
    var url: String? = null,
    @SerialName("shown_on_checkout")
    var shownOnCheckout: Boolean = false
) : Parcelable
