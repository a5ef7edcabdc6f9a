package com.app.tgtg.model.remote.mapService.request

import kotlinx.serialization.Serializable

/**
 * query is the text typed into the location search.
 */
@Serializable
data class LocationRequest(val query: String)
