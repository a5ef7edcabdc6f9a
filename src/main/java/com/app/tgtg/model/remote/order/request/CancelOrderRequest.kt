package com.app.tgtg.model.remote.order.request

import kotlinx.serialization.Serializable

/**
 * reason is optional free text.
 */
@Serializable
data class CancelOrderRequest(val reason: String? = null)
