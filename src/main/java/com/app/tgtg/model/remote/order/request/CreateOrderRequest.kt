/*
 * Body asking for an order of itemCount items, sent as item_count, defaulting to 1.
 */
package com.app.tgtg.model.remote.order.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateOrderRequest(
    @SerialName("item_count")
    val itemCount: Int = 1
)
