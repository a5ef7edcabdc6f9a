package app.databinding

/** The name the given code imports for CheckoutAddressBinding. */
typealias CheckoutAddressBinding = databinding.CheckoutAddressBinding
