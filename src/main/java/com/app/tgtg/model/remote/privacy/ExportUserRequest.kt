package com.app.tgtg.model.remote.privacy

import kotlinx.serialization.Serializable

/**
 * email is where the exported data goes.
 */
@Serializable
data class ExportUserRequest(val email: String? = null)
