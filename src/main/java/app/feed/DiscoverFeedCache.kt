package app.feed

import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverFeedResult

/** Keeps the last Discover feed between visits of the tab. */
class DiscoverFeedCache {
    /** The last feed built, and the user it was built for. */
    var result: DiscoverFeedResult? = null
    var userId: String? = null

    companion object {
        @JvmField
        var instance: DiscoverFeedCache? = DiscoverFeedCache()

        /** When the cached feed was fetched (ms); 0 makes the next visit fetch again. */
        @JvmField
        var lastFetchedAt = 0L

        /** How long a fetched feed is shown again without a new fetch. */
        @JvmField
        var cacheDurationMillis = 60_000L
    }
}
