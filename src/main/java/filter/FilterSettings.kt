package filter

/** The item filter a user sets on the filter screen. */
class FilterSettings
