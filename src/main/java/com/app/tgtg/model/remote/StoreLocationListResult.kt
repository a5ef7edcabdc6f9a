/*
 * Store locations reply; a missing locations key decodes to an empty list.
 */
package com.app.tgtg.model.remote

import com.app.tgtg.model.remote.item.StoreLocation
import kotlinx.serialization.Serializable

@Serializable
data class StoreLocationListResult(val locations: List<StoreLocation> = emptyList())
