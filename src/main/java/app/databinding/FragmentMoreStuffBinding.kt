package app.databinding

/** The name the given code imports for FragmentMoreStuffBinding. */
typealias FragmentMoreStuffBinding = databinding.FragmentMoreStuffBinding
