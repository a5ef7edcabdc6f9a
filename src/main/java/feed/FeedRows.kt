/*
 * Gives the Discover feed's row models shorter names in this package without adding types. Each
 * alias is the very class it names, so values pass between the two names freely.
 */
package feed

/** The Discover feed's row models under the names the feed builder (DiscoverFeedLoader) uses. */
typealias BucketItem = com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem
typealias BucketType = com.app.tgtg.activities.tabdiscover.model.buckets.BucketType
typealias CarouselRow = com.app.tgtg.activities.tabdiscover.model.buckets.CarouselRow
typealias DiscoverFeedResult = com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverFeedResult
typealias DonationRow = com.app.tgtg.activities.tabdiscover.model.buckets.DonationRow
typealias EnablePreferencesItem = com.app.tgtg.activities.tabdiscover.model.buckets.EnablePreferencesItem
typealias HeaderItem = com.app.tgtg.activities.tabdiscover.model.buckets.HeaderItem
/**
 * The alias and class names differ here: HowItWorksItem is HowDoesItWorkBucket.
 */
typealias HowItWorksItem = com.app.tgtg.activities.tabdiscover.model.buckets.HowDoesItWorkBucket
typealias JobApplicationItem = com.app.tgtg.activities.tabdiscover.model.buckets.JobApplicationItem
/**
 * ManagePreferencesItem is the class named NoRecommendationBucket, not a separate preferences
 * type.
 */
typealias ManagePreferencesItem = com.app.tgtg.activities.tabdiscover.model.buckets.NoRecommendationBucket
typealias NotLiveHereHeader = com.app.tgtg.activities.tabdiscover.model.buckets.NotLiveHereHeader
typealias NothingNearbyHeader = com.app.tgtg.activities.tabdiscover.model.buckets.NothingNearbyHeader
typealias RateOrderBucket = com.app.tgtg.activities.tabdiscover.model.buckets.RateOrderBucket
typealias SearchItem = com.app.tgtg.activities.tabdiscover.model.buckets.SearchItem
typealias SpacerItem = com.app.tgtg.activities.tabdiscover.model.buckets.SpacerItem
typealias StoreItem = com.app.tgtg.activities.tabdiscover.model.buckets.StoreItem
/**
 * Top3Item is TopPicksCard; the alias name sets no limit on how many picks the card holds.
 */
typealias Top3Item = com.app.tgtg.activities.tabdiscover.model.buckets.TopPicksCard
