package com.app.tgtg.model.remote.order.request

import kotlinx.serialization.Serializable

/**
 * The address the order confirmation goes to.
 */
@Serializable
data class OrderConfirmedEmailRequest(val email: String)
