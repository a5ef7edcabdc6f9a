/*
 * One page of manufacturer items; missing keys read as no items and one page in total.
 */
package com.app.tgtg.model.remote.manufacturer.response

import com.app.tgtg.model.remote.item.response.Item
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ManufacturerItemsResponse(
    val items: List<Item> = emptyList(),
    @SerialName("total_pages")
    val totalPages: Int = 1
)
