package app.preferences

/** MapWrapper's name for the app's preferences. */
typealias AppPreferences = preferences.AppPreferences
