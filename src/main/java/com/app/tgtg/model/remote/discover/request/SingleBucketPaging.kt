package com.app.tgtg.model.remote.discover.request

import kotlinx.serialization.Serializable

/**
 * page counts from 0; limit is the page size.
 */
@Serializable
data class SingleBucketPaging(val page: Int, val limit: Int)
