package app.rating

/** A rating reason, under the name the good-reason tag imports. */
typealias RatingReason = models.RatingReason
