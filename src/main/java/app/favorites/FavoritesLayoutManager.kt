package app.favorites

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The favourites list's layout: each completed layout tracks the rows then shown. */
class FavoritesLayoutManager(private val fragment: FragmentFavorites, context: Context?) : LinearLayoutManager(context) {
    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        fragment.trackVisibleItems()
    }
}
