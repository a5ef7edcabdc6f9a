package app.feed

/** The host of the feeds (MainActivity), handed to the requests that load them. */
interface FeedRequestParams {
    /** Whether the user has favourites, as the Favorites tab last found. */
    fun setHasFavorites(hasFavorites: Boolean)
}
