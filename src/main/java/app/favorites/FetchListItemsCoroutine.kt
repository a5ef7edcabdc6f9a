/*
 * Fetches one page of the favorites bucket and publishes its items, availability flag and title
 * through the view model's live values, then clears the loading flags.
 */
package app.favorites

import app.events.Resource
import app.helpers.AppInfoUtils
import app.items.FavoriteItem
import app.logging.AppLogger
import com.app.tgtg.activities.main.fragments.favorites.FragmentFavoritesViewModel
import com.app.tgtg.model.remote.discover.request.BucketFillerType
import com.app.tgtg.model.remote.discover.request.SingleBucketPaging

suspend fun FragmentFavoritesViewModel.fetchListItems(page: Int) {
    val bucket = repository.fetchBucket(
        BucketFillerType("Favorites"),
        SingleBucketPaging(page, pageSize)
    )
    AppLogger.log("bucket:   " + bucket)
    val items = bucket.items
    if (items != null) {
        val more = items.size >= pageSize
        // The end is reached on a short page or past maxPage: with pageSize 20, 19 items end
        // paging even if page is below maxPage.
        endReached = !(more && this@fetchListItems.page <= maxPage)
        if (this@fetchListItems.page == 1) {
            // Availability is computed only on the first page, so it reflects that page's items
            // alone.
            hasItemsLive.value = items.any { AppInfoUtils.isAvailable(it) }
        }
        val mapped = items.map { bundle -> FavoriteItem(bundle) { item -> lastItem.value = Resource(item) } }
        itemsLive.value = Resource(mapped)
    }
    val title = bucket.title
    if (title != null) {
        titleLive.value = title
    }
    isLoading = false
    loadingState.value = false
}
