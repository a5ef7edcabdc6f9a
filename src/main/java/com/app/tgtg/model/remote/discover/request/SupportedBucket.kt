package com.app.tgtg.model.remote.discover.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A bucket type the app can show, with the display types it can render for it.
 */
@Serializable
data class SupportedBucket(
    @SerialName("bucket_type")
    val bucketType: String = "",
    @SerialName("display_types")
    val displayTypes: List<String> = emptyList()
)
