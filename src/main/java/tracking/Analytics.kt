package tracking

/** The name the given code imports for Analytics. */
typealias Analytics = analytics.Analytics
