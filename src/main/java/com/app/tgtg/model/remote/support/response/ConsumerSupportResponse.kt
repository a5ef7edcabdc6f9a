package com.app.tgtg.model.remote.support.response

import com.app.tgtg.model.remote.support.RefundType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * refundOptions is empty when the case offers no refund choice.
 */
@Serializable
data class ConsumerSupportResponse(
    @SerialName("support_case_id")
    val supportCaseId: String? = null,
    @SerialName("refund_options")
    val refundOptions: List<RefundType> = emptyList()
)
