package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Polls for the login started by authByEmail, with the polling id it returned.
 */
@Serializable
data class AuthByRequestPollingIdRequest(
    val email: String,
    @SerialName("request_polling_id")
    val requestPollingId: String
)
