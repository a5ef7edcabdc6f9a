package com.app.tgtg.model.remote.mapService

import kotlinx.serialization.Serializable

/**
 * The point to look an address up for.
 */
@Serializable
data class GeoLocation(val latitude: Double, val longitude: Double)
