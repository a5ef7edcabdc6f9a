package stubserver

import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ListItemResponse
import com.app.tgtg.model.remote.mapService.request.LocationRequest
import com.app.tgtg.model.remote.mapService.response.SearchLocationResponse
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** The Browse map's items (those within the radius of a place, nearest first, a page at a time) and the place search. */
class BrowseApi(private val server: StubServer) {
    init {
        server.post("api/item/v7/") { call ->
            val request = call.body<ListItemRequest>()
            val origin = request.origin ?: throw ServerError(400)
            val near = server.state.items
                .map { it to distanceKm(it, origin) }
                .filter { it.second <= request.radius }
                .sortedBy { it.second }
                .map { it.first }
            ok(ListItemResponse(near.drop((request.page - 1) * request.pageSize).take(request.pageSize)))
        }
        server.post("api/location/v1/search") { call ->
            val query = call.body<LocationRequest>().query.trim()
            val found = server.state.places.filter { query.isNotEmpty() && it.address.orEmpty().contains(query, ignoreCase = true) }
            ok(SearchLocationResponse(found))
        }
    }

    private fun distanceKm(item: Item, origin: LatLngInfo): Double {
        val at = item.store.storeLocation.location ?: return Double.MAX_VALUE
        val rad = Math.PI / 180
        val h = sin((at.latitude - origin.latitude) * rad / 2).pow(2) +
            cos(origin.latitude * rad) * cos(at.latitude * rad) * sin((at.longitude - origin.longitude) * rad / 2).pow(2)
        return 2 * 6371 * asin(sqrt(h))
    }
}
