package app.main

/** The name the favourites tab uses for [app.feed.FeedRequestParams]. */
typealias FeedRequestParams = app.feed.FeedRequestParams
