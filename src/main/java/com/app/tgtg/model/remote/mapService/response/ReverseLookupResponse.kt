package com.app.tgtg.model.remote.mapService.response

import kotlinx.serialization.Serializable

/**
 * location is the address text found for the point; it is read as component1().
 */
@Serializable
data class ReverseLookupResponse(val location: String? = null)
