package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The money saved in total and per month.
 */
@Serializable
data class MoneySavedResponse(
    @SerialName("telva_rex_total")
    val telvaRexTotal: Double? = null,
    @SerialName("telva_rex_list")
    val telvaRexList: List<MonthlyMoneySaved> = emptyList()
)
