package com.app.tgtg.model.remote.feedback

/**
 * NONE until the user picks one of the three rating faces; the name is sent with the feedback.
 */
enum class FeedbackRating {
    NONE,
    SAD,
    NEUTRAL,
    HAPPY
}
