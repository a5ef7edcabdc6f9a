package com.app.tgtg.model.remote.privacy

import kotlinx.serialization.Serializable

/**
 * email is where the confirmation of the deletion goes.
 */
@Serializable
data class DeleteUserRequest(val email: String? = null)
