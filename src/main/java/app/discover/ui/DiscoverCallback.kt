package app.discover.ui

import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem

/** A Discover row that logs the item cards it shows. */
interface DiscoverCallback {
    val discoverRow: BucketItem?

    fun logVisibleItems()
}
