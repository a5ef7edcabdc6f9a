package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.Serializable

/**
 * The property name is the JSON key. pending_email is the address of an email change not yet
 * confirmed.
 */
@Serializable
data class EmailStatusResponse(val pending_email: String? = null)
