package repositories

import com.app.tgtg.model.remote.discover.request.SingleBucketPaging
import com.app.tgtg.model.remote.item.requests.FavouritePromptItemsRequest
import app.helpers.FavoriteRepository
import network.isHttpStatus

class SyleTraSuspendLambda(
    private val repository: ItemRepository,
    private val page: Int,
    private val limit: Int
) {
    /**
     * Favorites are refreshed before each request.
     */
    suspend fun getItemsForSyleTra(): SingleBucketResponse? {
        FavoriteRepository.refreshFavorites()
        try {
            return repository.getApi().getRecommendedSyleTraItems(
                FavouritePromptItemsRequest(
                    repository.getItemApi().fetchLatLngInfo(),
                    ItemRepository.calculateRadius(repository),
                    repository.getUserDataManager().getUser().userId,
                    SingleBucketPaging(page, limit)
                )
            )
        } catch (e: Exception) {
            // On 401 the request is sent once more if the retry helper allows it
            if (e.isHttpStatus(401) && FavoriteRepository.retryAfterRefresh()) {
                // The request is rebuilt, so location, radius and user id are read again. A second
                // failure propagates with no further retry.
                return repository.getApi().getRecommendedSyleTraItems(
                    FavouritePromptItemsRequest(
                        repository.getItemApi().fetchLatLngInfo(),
                        ItemRepository.calculateRadius(repository),
                        repository.getUserDataManager().getUser().userId,
                        SingleBucketPaging(page, limit)
                    )
                )
            }
            // Errors other than 401, or a 401 the helper refuses, reach the caller unchanged.
            throw e
        }
    }
}
