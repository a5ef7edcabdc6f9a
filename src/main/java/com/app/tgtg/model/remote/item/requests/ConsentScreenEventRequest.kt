package com.app.tgtg.model.remote.item.requests

import kotlinx.serialization.Serializable

/**
 * One tracking event from the consent screen, sent before the user has agreed to tracking.
 */
@Serializable
data class ConsentScreenEventRequest(val event: String)
