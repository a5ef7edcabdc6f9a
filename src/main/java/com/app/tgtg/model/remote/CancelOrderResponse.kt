/*
 * Reply to an order cancel; state is null when the reply has no state key.
 */
package com.app.tgtg.model.remote

import com.app.tgtg.model.remote.order.CancelOrderState
import kotlinx.serialization.Serializable

@Serializable
data class CancelOrderResponse(val state: CancelOrderState? = null)
