package prefs

import android.content.Context

/**
 * A repository of preferences, made by app.animation.ComponentFactory (its injection factory) from
 * its bucket, its source and the app's context. Only its construction is part of this program.
 */
class PreferencesRepository(
    val bucket: EnablePreferencesBucket,
    val source: PreferencesSource,
    val context: Context
)
