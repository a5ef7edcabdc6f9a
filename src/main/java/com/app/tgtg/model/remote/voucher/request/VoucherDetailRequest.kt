/*
 * Body asking for voucher details for a user; user_id may be null.
 */
package com.app.tgtg.model.remote.voucher.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VoucherDetailRequest(
    @SerialName("user_id")
    val userId: String? = null
)
