package state

/** The name the given code imports for FilterSettings. */
typealias FilterSettings = filter.FilterSettings
