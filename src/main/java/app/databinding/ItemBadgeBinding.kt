package app.databinding

/** The binding under the name the badge row imports. */
typealias ItemBadgeBinding = databinding.ItemBadgeBinding
