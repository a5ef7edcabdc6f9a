package request

/** The name the given code imports for FeedRequestParams. */
typealias FeedRequestParams = app.feed.FeedRequestParams
