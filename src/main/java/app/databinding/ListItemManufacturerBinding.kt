package app.databinding

/** The name the given code imports for ListItemManufacturerBinding. */
typealias ListItemManufacturerBinding = databinding.ListItemManufacturerBinding
