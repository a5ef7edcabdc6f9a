package app.favorites

import items.PagingCallback

/** Each scroll of the favourites list tracks the rows then shown. */
class PreferenceScreenPage(private val fragment: FragmentFavorites) : PagingCallback {
    override fun onScrolled(firstVisiblePosition: Int) = fragment.trackVisibleItems()
}
