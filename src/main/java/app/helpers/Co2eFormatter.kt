package app.helpers

/** The name the given code imports for Co2eFormatter. */
typealias Co2eFormatter = app.utils.ClickAndErrorHelpers
