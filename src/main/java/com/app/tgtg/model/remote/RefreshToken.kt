package com.app.tgtg.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of the token refresh call.
 */
@Serializable
data class RefreshToken(
    @SerialName("refresh_token")
    var token: String? = null
)
