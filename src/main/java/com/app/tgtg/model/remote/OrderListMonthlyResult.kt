/*
 * Order history grouped by month; a missing orders key decodes to an empty list.
 */
package com.app.tgtg.model.remote

import kotlinx.serialization.Serializable

@Serializable
data class OrderListMonthlyResult(val orders: List<MonthlyOrders> = emptyList())
