/*
 * Body asking to change the account's email to newEmail, sent as new_email.
 */
package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EmailChangeRequest(
    @SerialName("new_email")
    val newEmail: String
)
