package prefs

/** The map tab's name for the app's preferences. */
typealias AppPreferences = preferences.AppPreferences
