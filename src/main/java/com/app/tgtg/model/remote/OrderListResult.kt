package com.app.tgtg.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key leaves orderList null, which is distinct from an empty list.
 */
@Serializable
data class OrderListResult(
    @SerialName("orders")
    val orderList: List<Order>? = null
)
