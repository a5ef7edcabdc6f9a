/*
 * Tells whether the server requires biometrics; false when the key is missing.
 */
package com.app.tgtg.model.remote.payment.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BiometricsResponse(
    @SerialName("biometrics_required")
    val biometricsRequired: Boolean = false
)
