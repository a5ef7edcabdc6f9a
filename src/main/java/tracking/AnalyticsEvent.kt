package tracking

/** The name the given code imports for AnalyticsEvent. */
typealias AnalyticsEvent = analytics.AnalyticsEvent
