package com.app.tgtg.activities.tabdiscover.model.buckets

import com.app.tgtg.R
import com.app.tgtg.model.remote.discover.request.SupportedBucket
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

/** One row of the Discover list; its layout file is also the list's view type. */
interface BucketItem {
    fun getLayoutFile(): Int
}

/** The rows built from one feed, and the item availability the server reported with it. */
class DiscoverFeedResult(val items: MutableList<BucketItem>, val itemAvailabilityStatus: String?)

/** The bucket types of the feed, with the display types this app shows for each. */
enum class BucketType(private vararg val displayTypes: String) {
    ACTION("CAROUSEL", "HOW_IT_WORKS", "JOB_APPLICATION", "DONATION", "ENABLE_PREFERENCES", "MANAGE_PREFERENCES", "RATE_ORDER"),
    HEADER("SOLD_OUT", "ALMOST_SOLD_OUT", "NOTHING_NEARBY", "NOT_LIVE_HERE"),
    ITEM("CLASSIC", "FAVORITES", "RECOMMENDATIONS", "TOP3", "PREFERENCES"),
    STORE("LOGO_ONLY");

    companion object {
        @JvmStatic
        fun getSupportedBuckets(): ArrayList<SupportedBucket> =
            entries.mapTo(ArrayList()) { SupportedBucket(it.name, it.displayTypes.toList()) }
    }
}

/** Space above the first row. */
class SpacerItem : BucketItem {
    override fun getLayoutFile() = R.layout.discover_bucket_view
}

/** The search box row. */
class SearchItem : BucketItem {
    override fun getLayoutFile() = R.layout.discover_search_card
}

/** The location row, with its change-location button. */
class LocationBucket : BucketItem {
    override fun getLayoutFile() = R.layout.discover_location_card
}

/** A paged row of action cards. */
class CarouselRow(val carouselBucket: List<BucketItem>) : BucketItem {
    override fun getLayoutFile() = R.layout.discover_carousel
}

/** The "how does it work" card, in a carousel. */
class HowDoesItWorkBucket(
    val bucket: DiscoverBucket,
    val hackWithMargins: Boolean = false,
    val showCloseButton: Boolean = true
) : BucketItem {
    override fun getLayoutFile() = R.layout.discover_how_does_it_work
}

/** A job application card, in a carousel. */
class JobApplicationItem(val bucket: DiscoverBucket) : BucketItem {
    override fun getLayoutFile() = R.layout.discover_how_does_it_work
}

class DonationRow(val discoverBucket: DiscoverBucket, val edgeToEdge: Boolean = false) : BucketItem {
    override fun getLayoutFile() = R.layout.discover_donation_view
}

class EnablePreferencesItem(val bucket: DiscoverBucket) : BucketItem {
    override fun getLayoutFile() = R.layout.discover_recommendation_preferences
}

/** The card that asks to edit the recommendation preferences. */
class NoRecommendationBucket(val bucket: DiscoverBucket) : BucketItem {
    override fun getLayoutFile() = R.layout.discover_no_recommendation
}

class RateOrderBucket(val bucket: DiscoverBucket) : BucketItem {
    override fun getLayoutFile() = R.layout.discover_rating
}

/** A sold-out (soldOut true) or almost-sold-out header. */
class HeaderItem(val bucket: DiscoverBucket, val soldOut: Boolean) : BucketItem {
    override fun getLayoutFile() = R.layout.discover_almost_sold_out_view
}

class NothingNearbyHeader(val bucket: DiscoverBucket) : BucketItem {
    override fun getLayoutFile() = R.layout.discover_nothing_within_distance_view
}

class NotLiveHereHeader(val bucket: DiscoverBucket) : BucketItem {
    override fun getLayoutFile() = R.layout.discover_not_live_here_view
}

/** The top picks row. */
class TopPicksCard(val bucket: DiscoverBucket) : BucketItem {
    override fun getLayoutFile() = R.layout.discover_top_magic_bag_view
}

/** A row of stores. */
class StoreItem(val bucket: DiscoverBucket) : BucketItem {
    override fun getLayoutFile() = R.layout.discover_supermarket_bucket_view
}
