package com.app.tgtg.model.remote.item.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One sales tax included in an item's price.
 */
@Serializable
data class ItemsSalesTax(
    @SerialName("tax_description")
    val taxDescription: String? = null,
    @SerialName("tax_percentage")
    val taxPercentage: Double = 0.0
)
