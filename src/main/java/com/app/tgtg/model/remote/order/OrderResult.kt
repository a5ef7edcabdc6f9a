/*
 * Holds one order from a response; null when the JSON omits it.
 */
package com.app.tgtg.model.remote.order

import com.app.tgtg.model.remote.Order
import kotlinx.serialization.Serializable

@Serializable
data class OrderResult(val order: Order? = null)
