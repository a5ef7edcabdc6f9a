package app.discover.databinding

/** The name the given code imports for DonationBinding. */
typealias DonationBinding = databinding.DonationBinding
