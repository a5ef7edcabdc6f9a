/*
 * Request for all discover buckets around origin within radius; supportedBuckets lists the bucket
 * types and display types the app can render.
 */
package com.app.tgtg.model.remote.discover.request

import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DiscoverAllBucketsRequest(
    @SerialName("user_id")
    val userId: String? = null,
    val origin: LatLngInfo? = null,
    val radius: Double = 0.0,
    @SerialName("supported_buckets")
    val supportedBuckets: List<SupportedBucket> = emptyList()
)
