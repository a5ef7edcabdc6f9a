package app.feed

/** The host of the feeds (MainActivity), handed to the requests that load them. */
interface FeedRequestParams {
    /** Whether the user has favourites, as the Favorites tab last found. */
    fun setHasFavorites(hasFavorites: Boolean)

    /** The Favorites tab's news of whether there are favourites (DispatchingObserver 5). */
    fun onStateChanged(hasFavorites: Boolean) = setHasFavorites(hasFavorites)
}
