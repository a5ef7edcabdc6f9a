package app.discover.model

/** The name the given code imports for HowDoesItWorkBucket. */
typealias HowDoesItWorkBucket = com.app.tgtg.activities.tabdiscover.model.buckets.HowDoesItWorkBucket
