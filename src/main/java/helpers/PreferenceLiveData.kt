/*
 * Subclasses supply read(); the base listens for its one key only while the LiveData is observed.
 */
package helpers

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

/** A stored preference as LiveData: its value while observed, again each time it changes. */
abstract class PreferenceLiveData<T>(private val preferences: SharedPreferences, private val key: String) : LiveData<T>() {
    /**
     * Kept in a field because SharedPreferences holds its change listeners only weakly; changes to
     * other keys are ignored.
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed -> if (changed == key) value = read() }

    abstract fun read(): T

    override fun onActive() {
        // Read first so a new observer gets the current value even when no change follows.
        value = read()
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() = preferences.unregisterOnSharedPreferenceChangeListener(listener)
}

class StringPreferenceLiveData(private val preferences: SharedPreferences, private val key: String, private val default: String) :
    PreferenceLiveData<String>(preferences, key) {
    override fun read(): String = preferences.getString(key, default) ?: default
}

/** A Double stored as its raw long bits. */
class DoublePreferenceLiveData(private val preferences: SharedPreferences, private val key: String, private val defaultBits: Long) :
    PreferenceLiveData<Double>(preferences, key) {
    /**
     * Reads the long back into the same Double, e.g. bits 4607182418800017408 give 1.0.
     */
    override fun read(): Double = Double.fromBits(preferences.getLong(key, defaultBits))
}
