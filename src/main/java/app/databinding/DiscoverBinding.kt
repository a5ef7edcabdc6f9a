package app.databinding

/** The name the given code imports for DiscoverBinding. */
typealias DiscoverBinding = databinding.DiscoverBinding
