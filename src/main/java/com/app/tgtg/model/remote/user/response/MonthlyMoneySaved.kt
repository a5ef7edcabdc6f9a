package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One month: the bags bought, their regular value, what was paid and the difference saved.
 */
@Serializable
data class MonthlyMoneySaved(
    val month: Int = 0,
    val year: Int = 0,
    @SerialName("magic_bag_count")
    val magicBagCount: Int = 0,
    @SerialName("original_price")
    val originalPrice: Double = 0.0,
    @SerialName("money_spent")
    val moneySpent: Double = 0.0,
    @SerialName("telva_rex")
    val telvaRex: Double = 0.0
)
