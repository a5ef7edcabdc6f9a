package storage

/** The name the given code imports for AppPreferences. */
typealias AppPreferences = preferences.AppPreferences
