package app.databinding

/** The binding under the name the order list and rating tags import. */
typealias ListFooterBinding = databinding.ListFooterBinding
