package com.app.tgtg.model.remote.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The total price for buying quantity of an item.
 */
@Serializable
data class PriceCalculation(
    val quantity: Int = 0,
    @SerialName("total_price")
    val totalPrice: Price? = null
)
