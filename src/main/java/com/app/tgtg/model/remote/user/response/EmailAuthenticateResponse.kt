package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * pollingId is what authByRequestPollingId polls with while the user confirms by mail.
 */
@Serializable
data class EmailAuthenticateResponse(
    val state: String? = null,
    @SerialName("polling_id")
    val pollingId: String? = null
)
