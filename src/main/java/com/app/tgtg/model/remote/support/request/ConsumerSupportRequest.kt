package com.app.tgtg.model.remote.support.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * fileIds are the ids the picture upload returned.
 */
@Serializable
data class ConsumerSupportRequest(
    val topic: String? = null,
    @SerialName("order_id")
    val orderId: String? = null,
    val message: String = "",
    @SerialName("file_ids")
    val fileIds: List<String> = emptyList()
)
