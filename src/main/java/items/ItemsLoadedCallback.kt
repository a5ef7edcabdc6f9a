/*
 * Handles one loaded page of item entries for the manufacturer fragment. It stops the refresh
 * spinner and the loading row, then decides whether paging has ended. It appends any entries and
 * shows the list, and it reports a sold-out screen to analytics when nothing is available. If the
 * first page comes back empty, it adds a single placeholder entry.
 */
package items

import android.view.View
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.model.ItemListEntry

class ItemsLoadedCallback(
    val fragment: ManufacturerItemsFragment
) :
        (List<ItemListEntry>) -> Unit {
    override fun invoke(list: List<ItemListEntry>) {
        fragment.binding!!.swipeRefreshLayout.isRefreshing = false
        fragment.adapter.hideLoading()
        // Paging ends on a short page or when the page counter has reached the total. For example,
        // with a pageSize of 20, a page of 12 entries ends paging even if totalPages is larger.
        if (list.size < fragment.viewModel.pageSize || fragment.viewModel.currentPage >= fragment.viewModel.totalPages) {
            fragment.viewModel.isLastPage = true
            fragment.adapter.showFooter = true
        }

        if (list.isNotEmpty()) {
            fragment.adapter.addItems(list)
            fragment.binding!!.itemsContainer.visibility = View.VISIBLE
            fragment.binding!!.rvItems.visibility = View.VISIBLE
            fragment.binding!!.placeholderView.visibility = View.GONE

            // Send analytics only while every loaded item is sold out and the last page is reached
            var allSoldOut = false
            // The fragment's allSoldOut flag is cleared once any page has an available item, and
            // this code never sets it back to true.
            if (fragment.allSoldOut) {
                // Every entry must carry an item with a non-null itemsAvailable, or the forced
                // unwrap throws here.
                if (list.any { it.item?.itemsAvailable!! > 0 }) {
                    fragment.allSoldOut = false
                } else {
                    allSoldOut = true
                }
            }
            if (allSoldOut && fragment.viewModel.isLastPage) {
                Analytics.trackEvent(AnalyticsEvent.SCREEN_SOLDOUT_DELIVERY)
            }
        } else if (fragment.viewModel.currentPage == fragment.viewModel.startPage + 1 /* first page returned no items */) {
            // An entry with a null item and a no-op callback stands in for the empty list. For a
            // null item, the adapter hides the card and shows only the additional content and the
            // tooltip.
            fragment.adapter.addItems(listOf(ItemListEntry(null, NoOpItemCallback)))
            fragment.binding!!.itemsContainer.visibility = View.VISIBLE
            fragment.binding!!.rvItems.visibility = View.VISIBLE
            fragment.binding!!.placeholderView.visibility = View.GONE
            Analytics.trackEvent(AnalyticsEvent.SCREEN_SOLDOUT_DELIVERY)
        }
    }
}
