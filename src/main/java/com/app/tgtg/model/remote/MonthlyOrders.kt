package com.app.tgtg.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One month of the order history. The orders themselves are changed in place by the list screen.
 */
@Serializable
data class MonthlyOrders(
    val month: Int? = null,
    val year: Int? = null,
    @SerialName("magic_bag_count")
    val magicBagCount: Int = 0,
    @SerialName("orders")
    val orderList: List<Order> = emptyList()
)
