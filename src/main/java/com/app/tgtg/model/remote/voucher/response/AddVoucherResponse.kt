package com.app.tgtg.model.remote.voucher.response

import kotlinx.serialization.Serializable

/**
 * The voucher the code added; null when the code added none.
 */
@Serializable
data class AddVoucherResponse(val voucher: VoucherDetails? = null)
