package com.app.tgtg.model.remote.discover.response

import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.response.Item
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One bucket of the discover feed. bucketType and displayType pick the row that shows it; which of
 * items, stores, actions, donation and ratingOrder is set depends on those types.
 */
@Serializable
data class DiscoverBucket(
    @SerialName("bucket_type")
    val bucketType: String = "",
    @SerialName("display_type")
    val displayType: String = "",
    @SerialName("filler_type")
    val fillerType: String? = null,
    val title: String? = null,
    @SerialName("bucket_title")
    val bucketTitle: String? = null,
    val description: String? = null,
    val button: String? = null,
    val subtext: String? = null,
    val items: List<Item>? = null,
    val stores: ArrayList<StoreInformation>? = null,
    val actions: List<DiscoverBucket>? = null,
    val donation: Item? = null,
    @SerialName("rating_order")
    val ratingOrder: Order? = null
) : BucketItem {
    /** A bucket of items shows as a row of item cards. */
    override fun getLayoutFile() = R.layout.discover_bucket_view
}
