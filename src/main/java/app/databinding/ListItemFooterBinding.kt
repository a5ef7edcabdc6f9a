package app.databinding

/** The name the given code imports for ListItemFooterBinding. */
typealias ListItemFooterBinding = databinding.ListItemFooterBinding
