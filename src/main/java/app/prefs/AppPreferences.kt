package app.prefs

/** The app's stored preferences, under the name the error view's location handler imports. */
typealias AppPreferences = preferences.AppPreferences
