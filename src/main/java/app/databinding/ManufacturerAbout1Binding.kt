package app.databinding

/** The name the given code imports for ManufacturerAbout1Binding. */
typealias ManufacturerAbout1Binding = databinding.ManufacturerAbout1Binding
