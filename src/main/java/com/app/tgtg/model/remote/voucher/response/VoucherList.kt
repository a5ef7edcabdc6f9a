/*
 * The user's vouchers; an absent vouchers key gives an empty list.
 */
package com.app.tgtg.model.remote.voucher.response

import kotlinx.serialization.Serializable

@Serializable
data class VoucherList(val vouchers: List<VoucherDetails> = emptyList())
