/*
 * The stores a voucher filter returned; empty when the response lists none.
 */
package com.app.tgtg.model.remote.voucher.response

import com.app.tgtg.model.remote.item.StoreInformation
import kotlinx.serialization.Serializable

@Serializable
data class VoucherFilterResponse(val stores: List<StoreInformation> = emptyList())
