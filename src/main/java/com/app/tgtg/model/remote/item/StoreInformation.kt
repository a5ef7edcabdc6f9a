package com.app.tgtg.model.remote.item

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A store, as listed in a bucket, returned by the store call or attached to an item. distance is
 * in kilometres from the search origin.
 */
@Parcelize
@Serializable
data class StoreInformation(
    @SerialName("store_id")
    val storeId: String? = null,
    @SerialName("store_name")
    val storeName: String? = null,
    val branch: String? = null,
    @SerialName("cover_picture")
    val coverImage: Picture = Picture(),
    @SerialName("logo_picture")
    val logoPicture: Picture = Picture(),
    val distance: Double = 0.0,
    @SerialName("store_location")
    val storeLocation: StoreLocation = StoreLocation(),
    @SerialName("is_manufacturer")
    val isManufacturer: Boolean = false,
    @SerialName("we_care")
    val weCare: Boolean? = null
) : Parcelable {
    /**
     * The store name, followed by " - " and the branch when there is one.
     */
    val storeNameAndBranch: String?
        get() = if (branch.isNullOrEmpty()) storeName else "${storeName.orEmpty()} - $branch"
}
