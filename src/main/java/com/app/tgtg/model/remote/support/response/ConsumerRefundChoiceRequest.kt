package com.app.tgtg.model.remote.support.response

import com.app.tgtg.model.remote.support.RefundType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The refund the consumer chose for a support case. Sent as a request body although it sits in the
 * response package.
 */
@Serializable
data class ConsumerRefundChoiceRequest(
    @SerialName("support_case_id")
    val supportCaseId: String,
    @SerialName("refund_type")
    val refundType: RefundType
)
