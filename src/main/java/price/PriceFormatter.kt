package price

/** The name the given code imports for PriceFormatter. */
typealias PriceFormatter = formatting.PriceFormatter
