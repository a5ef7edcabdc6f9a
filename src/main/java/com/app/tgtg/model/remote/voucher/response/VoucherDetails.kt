/*
 * One voucher: its id, name and value; value is a Price, so 500 minor units with 2 decimals is
 * 5.00.
 */
package com.app.tgtg.model.remote.voucher.response

import com.app.tgtg.model.remote.payment.Price
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VoucherDetails(
    @SerialName("voucher_id")
    val voucherId: String? = null,
    val name: String? = null,
    val value: Price? = null
)
