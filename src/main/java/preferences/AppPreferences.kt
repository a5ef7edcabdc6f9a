package preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's stored preferences: `settings` holds the signed-in user's session, `usersettings`
 * per-user choices and `appsettings` app-wide flags. MainApplication calls [init] at start.
 */
object AppPreferences {
    lateinit var settings: SharedPreferences
    lateinit var usersettings: SharedPreferences
    lateinit var appsettings: SharedPreferences

    @JvmStatic
    fun init(context: Context) {
        settings = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
        usersettings = context.getSharedPreferences("usersettings", Context.MODE_PRIVATE)
        appsettings = context.getSharedPreferences("appsettings", Context.MODE_PRIVATE)
    }

    /** The signed-in user as JSON, read back by UserDataManager; null removes it. */
    @JvmStatic
    fun saveCurrentUserJson(json: String?) = settings.edit().putString("currentUser", json).apply()

    @JvmStatic
    fun setSessionValue(value: String) = settings.edit().putString("session", value).apply()

    /** The stored session; its flag tells whether there is one. */
    @JvmStatic
    fun getSession() = Session(settings.getString("session", null).orEmpty())

    class Session(val value: String) {
        val flag: Boolean get() = value.isNotEmpty()
    }

    @JvmStatic
    fun clearSession() = settings.edit().remove("session").apply()

    /** The aliases of the keys the app keeps in the Android key store. */
    @JvmStatic
    fun getKeyAliases(): Set<String> = settings.getStringSet("keyAliases", null) ?: emptySet()

    @JvmStatic
    fun getTrackingSettings() = TrackingSettings(appsettings.getBoolean("trackingEnabled", false))

    class TrackingSettings(val enabled: Boolean)
}
