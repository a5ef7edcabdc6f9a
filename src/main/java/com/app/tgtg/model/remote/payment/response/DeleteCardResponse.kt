/*
 * Result of a card removal; success is false unless the server says true.
 */
package com.app.tgtg.model.remote.payment.response

import kotlinx.serialization.Serializable

@Serializable
data class DeleteCardResponse(val success: Boolean = false)
