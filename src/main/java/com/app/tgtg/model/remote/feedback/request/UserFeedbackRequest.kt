package com.app.tgtg.model.remote.feedback.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * rating and context carry FeedbackRating and FeedbackContext names.
 */
@Serializable
data class UserFeedbackRequest(
    @SerialName("user_id")
    val userId: String?,
    val rating: String,
    val context: String,
    val experiment: String,
    val comment: String
)
