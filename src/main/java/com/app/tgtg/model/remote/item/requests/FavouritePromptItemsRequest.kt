package com.app.tgtg.model.remote.item.requests

import com.app.tgtg.model.remote.discover.request.SingleBucketPaging
import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Items recommended around origin, within radius kilometres, for the favourite prompt.
 */
@Serializable
data class FavouritePromptItemsRequest(
    val origin: LatLngInfo?,
    val radius: Double,
    @SerialName("user_id")
    val userId: String?,
    val paging: SingleBucketPaging
)
