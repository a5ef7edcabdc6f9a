/*
 * Body with the email address to authenticate by.
 */
package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.Serializable

@Serializable
data class EmailAuthenticateRequest(val email: String)
