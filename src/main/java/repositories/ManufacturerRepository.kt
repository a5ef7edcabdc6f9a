package repositories

import app.api.ApiService
import com.app.tgtg.model.remote.mapService.request.LocationRequest
import com.app.tgtg.model.remote.mapService.response.SearchLocationResponse

/** Reaches the backend for the screens that use it. */
class ManufacturerRepository(private val api: ApiService) {
    /** The places whose address matches [query] (the location picker's search). */
    suspend fun searchLocation(query: String): SearchLocationResponse = api.searchLocation(LocationRequest(query))
}
