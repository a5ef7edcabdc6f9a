package userdata

/** The search the user typed on Discover, which the Browse tab then shows. */
class SearchTracker {
    var searchQuery: String = ""
        private set

    fun updateSearchQuery(query: String) {
        searchQuery = query
    }

    companion object {
        @JvmStatic
        val instance = SearchTracker()
    }
}
