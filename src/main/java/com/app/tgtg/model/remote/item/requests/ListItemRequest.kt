package com.app.tgtg.model.remote.item.requests

import com.app.tgtg.model.remote.item.LatLngInfo
import filter.CollectionTimeRange
import filter.ItemCategory
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Items around origin, within radius kilometres, that match the search and the Browse filters, one page at a time.
 */
@Serializable
data class ListItemRequest(
    @SerialName("user_id")
    val userId: String? = null,
    val origin: LatLngInfo? = null,
    val radius: Double = 0.0,
    val page: Int = 1,
    @SerialName("page_size")
    val pageSize: Int = 20,
    /** Only items whose name or store holds this text; blank for all. */
    @SerialName("search_phrase")
    val searchPhrase: String = "",
    /** Only items of these categories; empty for all. */
    @SerialName("item_categories")
    val itemCategories: List<ItemCategory> = emptyList(),
    /** Only items collected in these parts of the day; empty for any time. */
    @SerialName("collection_time_ranges")
    val collectionTimeRanges: List<CollectionTimeRange> = emptyList(),
    /** Leaves out the items with none left. */
    @SerialName("hide_sold_out")
    val hideSoldOut: Boolean = false
)
