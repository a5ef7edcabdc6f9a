package app.model

/** A rating reason, under the name the low-rating tag imports. */
typealias BadOrderReason = models.RatingReason
