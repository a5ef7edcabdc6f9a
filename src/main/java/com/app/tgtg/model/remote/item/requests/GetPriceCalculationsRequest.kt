/*
 * Body asking for prices of a given quantity, which is one when not set.
 */
package com.app.tgtg.model.remote.item.requests

import kotlinx.serialization.Serializable

@Serializable
data class GetPriceCalculationsRequest(val quantity: Int = 1)
