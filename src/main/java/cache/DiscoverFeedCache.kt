package cache

/** The name the given code imports for DiscoverFeedCache. */
typealias DiscoverFeedCache = app.feed.DiscoverFeedCache
