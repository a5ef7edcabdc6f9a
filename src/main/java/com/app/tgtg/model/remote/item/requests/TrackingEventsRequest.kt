/*
 * Body holding a batch of tracking event strings, empty by default.
 */
package com.app.tgtg.model.remote.item.requests

import kotlinx.serialization.Serializable

@Serializable
data class TrackingEventsRequest(val events: List<String> = emptyList())
