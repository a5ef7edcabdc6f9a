package app.databinding

/** The name the given code imports for TopPicksBinding. */
typealias TopPicksBinding = databinding.TopPicksBinding
