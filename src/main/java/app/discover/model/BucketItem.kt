package app.discover.model

/** The name the given code imports for BucketItem. */
typealias BucketItem = com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem
