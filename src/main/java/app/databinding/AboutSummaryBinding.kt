package app.databinding

/** The name the given code imports for AboutSummaryBinding. */
typealias AboutSummaryBinding = databinding.AboutSummaryBinding
