package com.app.tgtg.model.remote.item.response

/**
 * AVAILABLE is the state of an item that is on sale today.
 */
enum class ItemState {
    AVAILABLE,
    SOLD_OUT,
    INACTIVE_TODAY
}
