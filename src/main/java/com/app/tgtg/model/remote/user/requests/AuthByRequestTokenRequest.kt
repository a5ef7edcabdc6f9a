/*
 * Body carrying a login request token, sent under the request_token key.
 */
package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthByRequestTokenRequest(
    @SerialName("request_token")
    val requestToken: String
)
