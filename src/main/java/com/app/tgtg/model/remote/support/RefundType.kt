package com.app.tgtg.model.remote.support

/**
 * How a consumer wants a support case settled: money back to the original payment, or no refund.
 */
enum class RefundType {
    ORIGINAL_PAYMENT,
    REFUSE_REFUND
}
