/*
 * Request for one page of a single discover bucket; fillerType and paging have no defaults, so
 * every caller must supply both.
 */
package com.app.tgtg.model.remote.discover.request

import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DiscoverSingleBucketRequest(
    @SerialName("user_id")
    val userId: String? = null,
    val origin: LatLngInfo? = null,
    val radius: Double = 0.0,
    @SerialName("filler_type")
    val fillerType: BucketFillerType,
    val paging: SingleBucketPaging
)
