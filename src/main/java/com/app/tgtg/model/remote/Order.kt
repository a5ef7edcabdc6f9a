package com.app.tgtg.model.remote

import android.os.Parcelable
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.item.Picture
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.payment.Price
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * state, isRated and overallRating are vars because the order list updates them in place after a
 * rating or a state change.
 */
@Parcelize
@Serializable
data class Order(
    @SerialName("order_id")
    val orderId: String = "",
    @SerialName("order_type")
    val orderType: String? = null,
    var state: OrderState? = null,
    @SerialName("is_rated")
    var isRated: Boolean = false,
    @SerialName("overall_rating")
    var overallRating: Int? = null,
    @SerialName("can_be_rated")
    val canBeRated: Boolean = false,
    @SerialName("item_id")
    val itemId: String? = null,
    @SerialName("item_name")
    val itemName: String? = null,
    @SerialName("item_logo")
    val itemLogo: Picture? = null,
    @SerialName("store_name")
    val storeName: String? = null,
    @SerialName("store_branch")
    val storeBranch: String? = null,
    @SerialName("store_logo")
    val storeLogo: Picture? = null,
    @SerialName("time_of_purchase")
    val timeOfPurchase: String? = null,
    @SerialName("pickup_interval")
    val pickupInterval: PickupInterval? = null,
    @SerialName("price_including_taxes")
    val priceIncludingTaxes: Price? = null
) : Parcelable {
    /**
     * The store name, followed by " - " and the branch when there is one.
     */
    val storeNameAndBranch: String
        get() = if (storeBranch.isNullOrEmpty()) storeName.orEmpty() else "${storeName.orEmpty()} - $storeBranch"
}
