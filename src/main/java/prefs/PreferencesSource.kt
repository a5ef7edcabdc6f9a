package prefs

/** Where a [PreferencesRepository]'s stored values come from; nothing is read from it here. */
interface PreferencesSource
