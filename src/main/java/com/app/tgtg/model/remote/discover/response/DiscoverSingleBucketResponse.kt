/*
 * Reply for one bucket; a missing bucket key gives a bucket with empty types.
 */
package com.app.tgtg.model.remote.discover.response

import kotlinx.serialization.Serializable

@Serializable
data class DiscoverSingleBucketResponse(val bucket: DiscoverBucket = DiscoverBucket())
