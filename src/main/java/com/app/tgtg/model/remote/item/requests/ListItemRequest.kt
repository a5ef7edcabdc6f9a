package com.app.tgtg.model.remote.item.requests

import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Items around origin, within radius kilometres, one page at a time.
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
    val searchPhrase: String = ""
)
