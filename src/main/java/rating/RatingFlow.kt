package rating

/** How a rating ends, as the rating sheet tells whoever opened it. */
class RatingFlow {
    interface RatingResultListener {
        /** [sent] is false when the user closed the sheet before rating; [notFresh] when the food was the reason. */
        fun onRatingCompleted(sent: Boolean, notFresh: Boolean)

        fun onPositiveRatingSent(fiveStars: Boolean)
    }
}
