package app.state

import preferences.AppPreferences

/** App-wide flags, as the favourites tab sets them. */
object AppState {
    /** The next Discover feed is fetched again, to show the changed favourites. */
    fun setFavoritesChanged(changed: Boolean) = AppPreferences.setHasFavoritesChanged(changed)
}
