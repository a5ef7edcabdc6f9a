package com.app.tgtg.model.remote.payment

/**
 * Status of a saved card; null on a card with nothing to report.
 */
enum class CardStatus {
    EXPIRED
}
