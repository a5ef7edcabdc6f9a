package repositories

import app.feed.FeedRequestParams
import app.helpers.TokenRefresher
import app.repository.ItemRepository
import app.userdata.UserDataManager
import com.app.tgtg.model.remote.discover.request.DiscoverAllBucketsRequest
import com.app.tgtg.model.remote.discover.request.SupportedBucket
import com.app.tgtg.model.remote.discover.response.DiscoverAllBucketsResponse
import com.app.tgtg.model.remote.item.LatLngInfo
import errors.LocationException
import preferences.AppPreferences

/** Default search radius in km when the user has chosen none. */
const val DEFAULT_RADIUS_KM = 10.0

/** The stored location, or a LocationException when none is known yet. */
fun storedOrigin(): LatLngInfo {
    val origin = LatLngInfo(AppPreferences.getLatitude(), AppPreferences.getLongitude())
    if (origin.latitude == 0.0 && origin.longitude == 0.0) throw LocationException(false)
    return origin
}

fun storedRadius(): Double = AppPreferences.getRadius().takeIf { it != 0.0 } ?: DEFAULT_RADIUS_KM

/** Asks the server for every bucket of [buckets] around the stored location. */
suspend fun fetchDiscoverBuckets(
    repository: ItemRepository,
    buckets: ArrayList<SupportedBucket>,
    params: FeedRequestParams?
): DiscoverAllBucketsResponse {
    TokenRefresher.refreshIfNeeded()
    return repository.getApi().discoverAllBuckets(
        DiscoverAllBucketsRequest(UserDataManager.instance.currentUserId, storedOrigin(), storedRadius(), buckets)
    )
}
