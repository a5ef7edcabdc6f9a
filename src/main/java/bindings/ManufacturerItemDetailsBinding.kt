package bindings

/** The name the given code imports for ManufacturerItemDetailsBinding. */
typealias ManufacturerItemDetailsBinding = databinding.ManufacturerItemDetailsBinding
