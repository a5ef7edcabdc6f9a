/*
 * Body carrying the user's yes-or-no answer on whether they would buy again.
 */
package com.app.tgtg.model.remote.order.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WouldBuyAgainRequest(
    @SerialName("would_buy_again")
    val wouldBuyAgain: Boolean
)
