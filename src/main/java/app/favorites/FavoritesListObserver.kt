package app.favorites

import android.view.View
import app.experiments.ExperimentConfig
import com.app.tgtg.model.remote.item.response.Item

class FavoritesListObserver(val fragment: FavoritesFragment) : (List<Item>) -> Unit {
    override fun invoke(list: List<Item>) {
        fragment.binding!!.swipeRefresh.isRefreshing = false
        if (list.isNotEmpty()) {
            // Each non-empty emission replaces the adapter contents rather than appending.
            fragment.adapter.clear()
            // The auto-favourite variant shows an extra entry ahead of the items
            val displayItems = if (ExperimentConfig.variant() == "Auto_Favourite") {
                listOf(AutoFavouriteHeader()) + list
            } else list
            fragment.adapter.addItems(displayItems)
            fragment.showContent()
            fragment.binding!!.recyclerView.visibility = View.VISIBLE
            // Only the items count, not the auto-favourite header, so 19 items plus the header
            // are a short page under a page size of 20.
            if (list.size < fragment.viewModel.pageSize || fragment.viewModel.page >= fragment.viewModel.maxPage) {
                fragment.viewModel.endReached = true
            }
            fragment.binding!!.loadingLayout.root.visibility = View.GONE
            fragment.binding!!.recyclerView.visibility = View.VISIBLE
            if (ExperimentConfig.variant() == "Auto_Favourite") {
                fragment.binding!!.footer.visibility = View.GONE
            } else {
                fragment.binding!!.footer.visibility = View.VISIBLE
            }
            fragment.setLoadingMore(false)
        } else if (fragment.viewModel.page == 1) {
            // An empty result shows the empty state only on page 1; later empty pages leave the
            // list as it is.
            fragment.showEmptyState()
        }
    }
}
