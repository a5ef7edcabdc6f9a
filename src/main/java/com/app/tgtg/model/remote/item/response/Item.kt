package com.app.tgtg.model.remote.item.response

import android.os.Parcelable
import app.map.MapLatLng
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.item.Picture
import com.app.tgtg.model.remote.item.StoreInformation
import items.ItemHolder
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * An item on sale at a store. equals covers the constructor properties only, so the list-only flags
 * in the body (isSelected, isFirstItem, showAdditionalContentAfterLastItem) never make two items
 * differ. Setting favorite tells the listener set by setOnFavoriteChangedListener.
 */
@Parcelize
@Serializable
data class Item(
    val information: ItemInformation = ItemInformation(),
    val store: StoreInformation = StoreInformation(),
    val distance: Double = 0.0,
    @SerialName("pickup_interval")
    val pickupInterval: PickupInterval = PickupInterval(),
    @SerialName("items_available")
    val itemsAvailable: Int = 0,
    @SerialName("favorite")
    private var isFavorite: Boolean = false,
    @SerialName("item_state")
    val itemState: ItemState = ItemState.AVAILABLE,
    @SerialName("logo_picture")
    val logoPicture: Picture = Picture(),
    @SerialName("sold_out_at")
    var soldOutAt: String? = null,
    @SerialName("purchase_end")
    val purchaseEnd: String? = null,
    @SerialName("display_name")
    val displayName: String? = null,
    @SerialName("new_item")
    val itemIsNew: Boolean = false,
    @SerialName("last_chance")
    val isLastChange: Boolean = false
) : Parcelable, ItemHolder {

    @IgnoredOnParcel
    @Transient
    var isSelected: Boolean = false

    @IgnoredOnParcel
    @Transient
    var isFirstItem: Boolean = false

    @IgnoredOnParcel
    @Transient
    var showAdditionalContentAfterLastItem: Boolean = false

    @IgnoredOnParcel
    @Transient
    private var onFavoriteChanged: ((Boolean) -> Unit)? = null

    var favorite: Boolean
        get() = isFavorite
        set(value) {
            isFavorite = value
            onFavoriteChanged?.invoke(value)
        }

    fun setOnFavoriteChangedListener(listener: (Boolean) -> Unit) {
        onFavoriteChanged = listener
    }

    /** Where the item's store is on the map ((0, 0) when the store has no location). */
    val position: MapLatLng
        get() = MapLatLng(store.storeLocation.location?.latitude ?: 0.0, store.storeLocation.location?.longitude ?: 0.0)

    /** The map tab's name for [position]. */
    val itemPosition: MapLatLng get() = position
}
