package app.favorites

import androidx.fragment.app.Fragment
import app.helpers.DiscoverNavigationBuilder

/** Base of the Favorites tab's fragment: names the screen it reports as seen. */
abstract class EnablePreferencesBucket : Fragment() {
    open fun getTrackingScreen(): DiscoverNavigationBuilder.Target? = null
}
