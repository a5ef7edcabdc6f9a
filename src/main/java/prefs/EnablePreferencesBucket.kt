package prefs

/** The group of preferences a [PreferencesRepository] is built for; nothing is read from it here. */
interface EnablePreferencesBucket
