package com.app.tgtg.model.remote

import kotlinx.serialization.Serializable

/**
 * The order as it stands after the redeem.
 */
@Serializable
data class RedeemResponse(val order: Order? = null)
