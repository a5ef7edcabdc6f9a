package com.app.tgtg.model.remote.discover.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Buckets come in the order the feed shows them.
 */
@Serializable
data class DiscoverAllBucketsResponse(
    @SerialName("buckets")
    val discoverBuckets: List<DiscoverBucket> = emptyList(),
    @SerialName("item_availability_status")
    val itemAvailabilityStatus: String? = null
)
