package app.observers

import android.view.View
import androidx.lifecycle.Observer
import app.favorites.FragmentFavorites

/** Shared observer of a screen's loading state; [kind] selects the screen [target] is. */
class LoadingStateObserver(private val target: Any, private val kind: Int) : Observer<Boolean> {
    override fun onChanged(loading: Boolean) {
        when (kind) {
            // FragmentFavorites: the full-screen loading view and the list's loading row follow the state.
            5 -> {
                val fragment = target as FragmentFavorites
                fragment.binding?.loadingLayout?.root?.visibility = if (loading) View.VISIBLE else View.GONE
                fragment.setLoadingMore(loading)
            }
        }
    }
}
