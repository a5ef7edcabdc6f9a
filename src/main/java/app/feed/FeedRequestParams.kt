package app.feed

/** The host of the feeds (MainActivity), handed to the requests that load them. */
interface FeedRequestParams
