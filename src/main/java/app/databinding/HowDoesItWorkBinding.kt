package app.databinding

/** The name the given code imports for HowDoesItWorkBinding. */
typealias HowDoesItWorkBinding = databinding.HowDoesItWorkBinding
