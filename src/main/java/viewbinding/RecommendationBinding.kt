package viewbinding

/** The name the given code imports for RecommendationBinding. */
typealias RecommendationBinding = databinding.RecommendationBinding
