package app.databinding

/** The name the given code imports for LocationCardBinding. */
typealias LocationCardBinding = databinding.LocationCardBinding
