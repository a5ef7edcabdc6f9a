package settings

/** The app's stored preferences, under the name the order view imports. */
typealias AppPreferences = preferences.AppPreferences
