package app.databinding

/** The name the given code imports for FragmentManufacturerItemsBinding. */
typealias FragmentManufacturerItemsBinding = databinding.FragmentManufacturerItemsBinding
