/*
 * Body carrying the code of the voucher to add.
 */
package com.app.tgtg.model.remote.voucher.request

import kotlinx.serialization.Serializable

@Serializable
data class AddVoucherRequest(val code: String)
