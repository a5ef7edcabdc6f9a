package stubserver

import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ListItemResponse
import com.app.tgtg.model.remote.mapService.request.LocationRequest
import com.app.tgtg.model.remote.mapService.response.SearchLocationResponse
import filter.CollectionTimeRange
import java.time.Instant
import java.time.ZoneOffset

/**
 * The Browse map's items (those within the radius of a place whose name or store holds the search and that
 * pass the filters the request carries, nearest first, a page at a time, each marked if the user's favourite) and the place search.
 */
class BrowseApi(private val server: StubServer) {
    init {
        server.post("api/item/v7/") { call ->
            val request = call.body<ListItemRequest>()
            val origin = request.origin ?: throw ServerError(400)
            val near = server.state.items
                .map { it to (it.store.storeLocation.location?.let { at -> distanceKm(at, origin) } ?: Double.MAX_VALUE) }
                .filter { it.second <= request.radius }
                .filter { (item) -> listOf(item.information.name, item.store.storeName).any { it.orEmpty().contains(request.searchPhrase.trim(), ignoreCase = true) } }
                .filter { (item) -> request.itemCategories.isEmpty() || server.state.itemCategories[item.information.itemId] in request.itemCategories }
                .filter { (item) -> request.collectionTimeRanges.isEmpty() || partOfDay(item) in request.collectionTimeRanges }
                .filter { (item) -> !request.hideSoldOut || item.itemsAvailable > 0 }
                .sortedBy { it.second }
                .map { it.first }
            ok(ListItemResponse(near.map { server.state.markedFavorite(call.user, it) }.page(request.page - 1, request.pageSize)))
        }
        // The place search is no user's data: a signed-out user searches too (the first run's picker).
        server.post("api/location/v1/search", authorized = false) { call ->
            val query = call.body<LocationRequest>().query.trim()
            val found = server.state.places.filter { query.isNotEmpty() && it.address.orEmpty().contains(query, ignoreCase = true) }
            ok(SearchLocationResponse(found))
        }
    }

    /** When [item] is collected: its pickup start (UTC) before 12:00, before 17:00 or later; null without a pickup window. */
    private fun partOfDay(item: Item): CollectionTimeRange? {
        val hour = Instant.parse(item.pickupInterval.intervalStart ?: return null).atZone(ZoneOffset.UTC).hour
        return when {
            hour < 12 -> CollectionTimeRange.MORNING
            hour < 17 -> CollectionTimeRange.AFTERNOON
            else -> CollectionTimeRange.EVENING
        }
    }
}
