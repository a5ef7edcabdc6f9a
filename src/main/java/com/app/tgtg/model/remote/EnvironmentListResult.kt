package com.app.tgtg.model.remote

import kotlinx.serialization.Serializable

/**
 * The environments the app may point its base URL at.
 */
@Serializable
data class EnvironmentListResult(val environments: List<Environment> = emptyList()) {
    @Serializable
    data class Environment(val name: String? = null, val url: String? = null)
}
