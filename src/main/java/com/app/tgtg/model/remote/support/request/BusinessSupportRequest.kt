/*
 * A business's support message with an optional sender name and email; message defaults to empty.
 */
package com.app.tgtg.model.remote.support.request

import kotlinx.serialization.Serializable

@Serializable
data class BusinessSupportRequest(
    val name: String? = null,
    val email: String? = null,
    val message: String = ""
)
