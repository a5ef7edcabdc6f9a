package app.discover.model

/** The name the given code imports for LocationBucket. */
typealias LocationBucket = com.app.tgtg.activities.tabdiscover.model.buckets.LocationBucket
