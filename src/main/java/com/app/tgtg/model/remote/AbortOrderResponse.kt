package com.app.tgtg.model.remote

import com.app.tgtg.model.remote.order.OrderState
import kotlinx.serialization.Serializable

/**
 * The state the order is left in after the abort; null when the reply has none.
 */
@Serializable
data class AbortOrderResponse(val state: OrderState? = null)
