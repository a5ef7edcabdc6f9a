/*
 * Body asking for a user's active orders; userId, sent as user_id, may be null.
 */
package com.app.tgtg.model.remote.order.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ListActiveOrdersRequest(
    @SerialName("user_id")
    val userId: String? = null
)
