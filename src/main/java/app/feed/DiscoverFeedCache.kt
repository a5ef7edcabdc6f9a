package app.feed

/** Keeps the last Discover feed between visits of the tab. */
class DiscoverFeedCache {
    companion object {
        @JvmField
        var instance: DiscoverFeedCache? = DiscoverFeedCache()
    }
}
