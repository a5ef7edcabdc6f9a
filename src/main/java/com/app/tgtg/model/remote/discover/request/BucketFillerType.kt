package com.app.tgtg.model.remote.discover.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Names the bucket to fill, e.g. "Favorites".
 */
@Serializable
data class BucketFillerType(
    @SerialName("filler_type")
    val fillerType: String
)
