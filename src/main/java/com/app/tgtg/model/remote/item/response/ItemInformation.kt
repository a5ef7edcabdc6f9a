package com.app.tgtg.model.remote.item.response

import android.os.Parcelable
import com.app.tgtg.model.remote.item.Picture
import com.app.tgtg.model.remote.payment.Price
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * displayPrice is what the item sells for; displayValue, when present, is its regular value.
 */
@Parcelize
@Serializable
data class ItemInformation(
    @SerialName("item_id")
    val itemId: String? = null,
    val name: String? = null,
    @SerialName("cover_picture")
    val coverPicture: Picture = Picture(),
    @SerialName("display_price")
    val displayPrice: Price = Price(),
    @SerialName("display_value")
    val displayValue: Price? = null,
    @SerialName("packaging_option")
    val packagingOption: PackagingOptions? = null,
    @SerialName("average_overall_rating")
    val averageOverallRating: Rating? = null,
    @SerialName("manufacturer_information")
    val manufacturerInformation: ManufacturerInformation? = null
) : Parcelable {

    /**
     * The average of the item's overall ratings.
     */
    @Parcelize
    @Serializable
    data class Rating(val rating: Double = 0.0) : Parcelable

    /**
     * Set for items a manufacturer ships; estimatedDelivery is the delivery time text.
     */
    @Parcelize
    @Serializable
    data class ManufacturerInformation(
        @SerialName("estimated_delivery")
        val estimatedDelivery: String? = null
    ) : Parcelable
}
