package com.app.tgtg.model.remote.voucher.request

import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.serialization.Serializable

/**
 * Stores where the voucher can be used, around origin within radius kilometres.
 */
@Serializable
data class VoucherFilterRequest(
    val origin: LatLngInfo? = null,
    val radius: Double = 0.0
)
