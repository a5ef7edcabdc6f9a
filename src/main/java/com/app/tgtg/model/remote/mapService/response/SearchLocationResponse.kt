package com.app.tgtg.model.remote.mapService.response

import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.serialization.Serializable

/**
 * A missing key leaves locations null, which is distinct from an empty result.
 */
@Serializable
data class SearchLocationResponse(val locations: List<Location>? = null) {
    /**
     * One match: its address text and where it is.
     */
    @Serializable
    data class Location(val address: String? = null, val location: LatLngInfo? = null)
}
