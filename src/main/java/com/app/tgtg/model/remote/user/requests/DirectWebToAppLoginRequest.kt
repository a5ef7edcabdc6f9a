package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.Serializable

/**
 * token is the login token a web page handed to the app.
 */
@Serializable
data class DirectWebToAppLoginRequest(val token: String)
