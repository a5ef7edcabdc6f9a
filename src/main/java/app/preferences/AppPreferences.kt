package app.preferences

/** The app's stored preferences, under the name the order list's handler and MapWrapper import. */
typealias AppPreferences = preferences.AppPreferences
