/*
 * Outcome of a cancel request, as carried in CancelOrderResponse.state.
 */
package com.app.tgtg.model.remote.order

enum class CancelOrderState {
    SUCCESS,
    CANCEL_DEADLINE_EXCEEDED,
    ALREADY_CANCELLED
}
