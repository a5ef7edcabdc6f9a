/*
 * Requests one page of recommended items for the current user's location, radius and id after
 * making sure the access token is fresh. If the call fails with HTTP 401 and a token refresh
 * succeeds, the same request is rebuilt and sent a second time; any other failure is rethrown.
 */
package repositories

import com.app.tgtg.model.remote.discover.request.SingleBucketPaging
import com.app.tgtg.model.remote.item.requests.FavouritePromptItemsRequest
import com.app.tgtg.model.remote.item.response.SyleTraItemsResponse
import app.helpers.TokenRefresher
import app.repository.ItemRepository
import app.utils.ClickAndErrorHelpers

/**
 * page and limit are fixed per instance and go into SingleBucketPaging on both attempts, so
 * loading another page needs a new loader.
 */
class SyleTraItemsLoader(
    private val repository: ItemRepository,
    private val page: Int,
    private val limit: Int
) {
    /**
     * The access token is renewed before each request when it is about to run out.
     */
    suspend fun getItemsForSyleTra(): SyleTraItemsResponse? {
        TokenRefresher.refreshIfNeeded()
        try {
            return repository.getApi().getRecommendedSyleTraItems(
                FavouritePromptItemsRequest(
                    repository.getItemApi().fetchLatLngInfo(),
                    ItemRepository.calculateRadius(repository),
                    repository.getUserDataManager().currentUser.userId,
                    SingleBucketPaging(page, limit)
                )
            )
        } catch (e: Exception) {
            // On 401 the request is sent once more if the retry helper allows it
            if (ClickAndErrorHelpers.isHttpError(e, 401) && TokenRefresher.refresh()) {
                // The request is rebuilt rather than reused, so location, radius and user id are
                // read again after the refresh; only one retry happens, and an exception from it
                // propagates.
                return repository.getApi().getRecommendedSyleTraItems(
                    FavouritePromptItemsRequest(
                        repository.getItemApi().fetchLatLngInfo(),
                        ItemRepository.calculateRadius(repository),
                        repository.getUserDataManager().currentUser.userId,
                        SingleBucketPaging(page, limit)
                    )
                )
            }
            // Errors other than 401, and 401s whose refresh fails, reach the caller unchanged.
            throw e
        }
    }
}
