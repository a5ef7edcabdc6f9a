package com.app.tgtg.model.remote.feedback

/**
 * The screen feedback is given on; its name is sent with the feedback.
 */
enum class FeedbackContext {
    DISCOVER
}
