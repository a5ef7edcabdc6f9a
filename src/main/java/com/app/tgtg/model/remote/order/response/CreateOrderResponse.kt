package com.app.tgtg.model.remote.order.response

import com.app.tgtg.model.remote.Order
import kotlinx.serialization.Serializable

/**
 * order is set when state is SUCCESS; any other state says why no order was made.
 */
@Serializable
data class CreateOrderResponse(
    val state: CreateOrderState? = null,
    val order: Order? = null
) {
    enum class CreateOrderState {
        SUCCESS,
        USER_BLOCKED,
        SALE_CLOSED,
        SOLD_OUT,
        OVER_USER_LIMIT,
        INSUFFICIENT_STOCK
    }
}
