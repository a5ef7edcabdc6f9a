/*
 * Acts as the scroll listener for the manufacturer item list and asks for the next page when the
 * base listener calls loadMoreItems. The fragment's view model holds the shared loading and
 * last-page flags, so this listener and the other code that touches the view model agree on paging
 * state.
 */
package items

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.runnables.ActionRunnable
import app.recycler.PaginationScrollListener

/**
 * The layout manager is cast to LinearLayoutManager, so building this listener with any other kind
 * of layout manager throws.
 */
class EndlessScrollListener(
    val owner: ManufacturerItemsFragment,
    threshold: Int,
    layoutManager: RecyclerView.LayoutManager,
    pagingCallback: PagingCallback
) :
    PaginationScrollListener(
        threshold,
        layoutManager as LinearLayoutManager,
        pagingCallback
    ) {
    override fun loadMoreItems() {
        // The flag is set before the work is posted, so scroll callbacks that arrive before the
        // posted runnable runs cannot start a second load.
        if (!owner.viewModel.isLoading) {
            owner.viewModel.isLoading = true
            // The load is posted to the main looper rather than run during the scroll callback.
            Handler(Looper.getMainLooper()).post(
                ActionRunnable(
                    owner,
                    5
                )
            )
        }
    }

    override fun isLastPage(): Boolean {
        return owner.viewModel.isLastPage
    }

    override fun isLoading(): Boolean {
        return owner.viewModel.isLoading
    }
}
