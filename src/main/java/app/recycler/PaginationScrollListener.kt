package app.recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import items.PagingCallback

/**
 * Asks for the next page once the list is scrolled down to within [threshold] rows of its end,
 * unless a page is loading or the last one has come.
 */
abstract class PaginationScrollListener(
    private val threshold: Int,
    private val layoutManager: LinearLayoutManager,
    private val pagingCallback: PagingCallback
) : RecyclerView.OnScrollListener() {
    abstract fun loadMoreItems()
    abstract fun isLastPage(): Boolean
    abstract fun isLoading(): Boolean

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        pagingCallback.onScrolled(firstVisible)
        if (dy > 0 && !isLoading() && !isLastPage() &&
            firstVisible + layoutManager.childCount + threshold >= layoutManager.itemCount
        ) {
            loadMoreItems()
        }
    }
}
