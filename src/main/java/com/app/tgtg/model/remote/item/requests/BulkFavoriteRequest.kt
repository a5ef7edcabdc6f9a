/*
 * Body carrying several item ids for one bulk favourite call.
 */
package com.app.tgtg.model.remote.item.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BulkFavoriteRequest(
    @SerialName("item_ids")
    val itemIds: List<String>
)
