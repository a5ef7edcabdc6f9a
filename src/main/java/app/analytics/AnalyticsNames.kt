package app.analytics

/** The names the favourites tab uses for the tracking classes. */
typealias Analytics = analytics.Analytics
typealias AnalyticsEvent = analytics.AnalyticsEvent
typealias AnalyticsTracker = analytics.ImpressionTracker
typealias TrackingSource = analytics.ImpressionContext
