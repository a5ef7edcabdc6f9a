/*
 * Body for the manufacturer terms consent; the no-argument form approves the terms.
 */
package com.app.tgtg.model.remote.manufacturer.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ManufacturerConsentRequest(
    @SerialName("terms_approved")
    val termsApproved: Boolean = true
)
