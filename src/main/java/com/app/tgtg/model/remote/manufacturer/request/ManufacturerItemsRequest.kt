/*
 * Paged request for manufacturer items; by default it asks for page 1, with 20 items per page.
 */
package com.app.tgtg.model.remote.manufacturer.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ManufacturerItemsRequest(
    @SerialName("user_id")
    val userId: String? = null,
    val page: Int = 1,
    @SerialName("page_size")
    val pageSize: Int = 20
)
