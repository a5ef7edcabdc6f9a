/*
 * Holds only an order's state, which is null when the reply omits it.
 */
package com.app.tgtg.model.remote.order

import kotlinx.serialization.Serializable

@Serializable
data class OrderInfo(val state: OrderState? = null)
