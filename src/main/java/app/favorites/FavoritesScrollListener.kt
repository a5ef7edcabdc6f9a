/*
 * Drives paged loading of favorites from RecyclerView scrolling, reading the end-of-list and
 * in-flight flags from the view model.
 */
package app.favorites

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.EndlessScrollListener

class FavoritesScrollListener(
    val fragment: FavoritesFragment,
    visibleThreshold: Int,
    layoutManager: RecyclerView.LayoutManager,
    delegate: ScrollCallback
) : EndlessScrollListener(
    visibleThreshold,
    layoutManager as LinearLayoutManager,
    delegate
) {
    override fun isLastPage(): Boolean = fragment.viewModel.endReached

    override fun isLoading(): Boolean = fragment.viewModel.isLoading

    override fun loadMoreItems() {
        if (!fragment.viewModel.isLoading) {
            // Posting to the main looper defers the next-page load out of the scroll callback, and
            // the isLoading check skips requests while one is running.
            Handler(Looper.getMainLooper()).post { fragment.loadNextPage() }
        }
    }
}
