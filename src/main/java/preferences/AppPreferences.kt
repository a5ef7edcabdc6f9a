package preferences

import android.content.Context
import android.content.SharedPreferences
import com.app.tgtg.model.remote.user.response.Impact
import kotlinx.serialization.json.Json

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

    @JvmStatic
    fun clearSession() = settings.edit().remove("session").apply()

    /** The aliases of the keys the app keeps in the Android key store. */
    @JvmStatic
    fun getKeyAliases(): Set<String> = settings.getStringSet("keyAliases", null) ?: emptySet()

    @JvmStatic
    fun getTrackingSettings() = TrackingSettings(appsettings.getBoolean("trackingEnabled", false))

    class TrackingSettings(val enabled: Boolean)

    /** The user's last known impact figures (zeros before the first fetch). */
    @JvmStatic
    fun loadImpact(): Impact = usersettings.getString("impact", null)
        ?.let { Json.decodeFromString(Impact.serializer(), it) } ?: Impact()

    @JvmStatic
    fun saveImpact(impact: Impact) =
        usersettings.edit().putString("impact", Json.encodeToString(Impact.serializer(), impact)).apply()

    /** Whether a business account uses the app as a customer (the More tab's mode switch). */
    @JvmStatic
    var isCustomerMode: Boolean
        get() = appsettings.getBoolean("customerMode", false)
        set(value) = appsettings.edit().putBoolean("customerMode", value).apply()
}
