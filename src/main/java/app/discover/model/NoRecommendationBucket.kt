package app.discover.model

/** The name the given code imports for NoRecommendationBucket. */
typealias NoRecommendationBucket = com.app.tgtg.activities.tabdiscover.model.buckets.NoRecommendationBucket
