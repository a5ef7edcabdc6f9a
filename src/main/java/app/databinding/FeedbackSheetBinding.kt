package app.databinding

/** The name the given code imports for FeedbackSheetBinding. */
typealias FeedbackSheetBinding = databinding.FeedbackSheetBinding
