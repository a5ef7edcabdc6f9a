package stubserver

import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.response.ListItemResponse
import com.app.tgtg.model.remote.mapService.request.LocationRequest
import com.app.tgtg.model.remote.mapService.response.SearchLocationResponse

/** The Browse map's items (those within the radius of a place whose name or store holds the search, nearest first, a page at a time) and the place search. */
class BrowseApi(private val server: StubServer) {
    init {
        server.post("api/item/v7/") { call ->
            val request = call.body<ListItemRequest>()
            val origin = request.origin ?: throw ServerError(400)
            val near = server.state.items
                .map { it to (it.store.storeLocation.location?.let { at -> distanceKm(at, origin) } ?: Double.MAX_VALUE) }
                .filter { it.second <= request.radius }
                .filter { (item) -> listOf(item.information.name, item.store.storeName).any { it.orEmpty().contains(request.searchPhrase.trim(), ignoreCase = true) } }
                .sortedBy { it.second }
                .map { it.first }
            ok(ListItemResponse(near.page(request.page - 1, request.pageSize)))
        }
        // The place search is no user's data: a signed-out user searches too (the first run's picker).
        server.post("api/location/v1/search", authorized = false) { call ->
            val query = call.body<LocationRequest>().query.trim()
            val found = server.state.places.filter { query.isNotEmpty() && it.address.orEmpty().contains(query, ignoreCase = true) }
            ok(SearchLocationResponse(found))
        }
    }

}
