package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A business signing its store up.
 */
@Serializable
data class SelfOnboardRequest(
    val name: String,
    val email: String,
    @SerialName("store_name")
    val storeName: String
)
