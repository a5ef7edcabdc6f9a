package app.units

/** The name the given code imports for Co2eFormatter. */
typealias Co2eFormatter = formatting.Co2eFormatter
