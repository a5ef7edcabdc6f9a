package app.preferences

/** The app's stored preferences, under the name the order list's handler imports. */
typealias AppPreferences = preferences.AppPreferences
