package app.databinding

/** The name the given code imports for NoRecommendationBinding. */
typealias NoRecommendationBinding = databinding.NoRecommendationBinding
