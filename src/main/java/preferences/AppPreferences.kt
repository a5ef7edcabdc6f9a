package preferences

import app.camera.LatLngBounds2
import android.content.Context
import android.content.SharedPreferences
import com.app.tgtg.model.remote.user.response.Impact
import session.PaymentSession
import com.app.tgtg.model.remote.user.requests.UserAddress
import kotlinx.serialization.json.Json
import app.userdata.UserDataManager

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

    /** The stored session; [Session.exists] tells whether there is one. */
    @JvmStatic
    fun getSession() = Session(settings.getString("session", null).orEmpty())

    class Session(val value: String) {
        val exists: Boolean get() = value.isNotEmpty()
    }

    @JvmStatic
    fun clearSession() = settings.edit().remove("session").apply()

    /** The aliases of the keys the app keeps in the Android key store. */
    @JvmStatic
    fun getKeyAliases(): Set<String> = settings.getStringSet("keyAliases", null) ?: emptySet()

    @JvmStatic
    fun getTrackingSettings() = TrackingSettings(appsettings.getBoolean("trackingEnabled", false))

    /**
     * Which location the feeds use: "Your location" (the device's), "Selected location" (one picked
     * on the map) or "No selected location".
     */
    @JvmStatic
    fun getLocationName(): String = usersettings.getString("locationName", null) ?: "No selected location"

    @JvmStatic
    fun setLocationName(name: String) = usersettings.edit().putString("locationName", name).apply()

    /** The location the feeds are fetched for; 0.0 when none is stored. */
    @JvmStatic
    fun setLocation(latitude: Double, longitude: Double) = usersettings.edit()
        .putLong("latitude", latitude.toBits()).putLong("longitude", longitude.toBits()).apply()

    @JvmStatic
    fun getLatitude(): Double = Double.fromBits(usersettings.getLong("latitude", 0L))

    @JvmStatic
    fun getLongitude(): Double = Double.fromBits(usersettings.getLong("longitude", 0L))

    /** The search radius the user chose, in km; 0.0 when none (the screens then use a default). */
    @JvmStatic
    fun getRadius(): Double =
        Double.fromBits(usersettings.getLong(UserDataManager.instance.currentUserId + "_customSelectedRadiusLong", 0L))

    @JvmStatic
    fun setRadius(radius: Double) =
        usersettings.edit().putLong(UserDataManager.instance.currentUserId + "_customSelectedRadiusLong", radius.toBits()).apply()

    /** The map zoom the location picker was left at. */
    @JvmStatic
    fun saveZoom(zoom: Double) = usersettings.edit().putLong(UserDataManager.instance.currentUserId + "_zoom", zoom.toBits()).apply()

    /** The part of the map the Browse search was last moved to (read back by MapWrapper.getSavedBounds). */
    @JvmStatic
    fun setMapBounds(bounds: LatLngBounds2) {
        val key = UserDataManager.instance.currentUserId + "_browseMap"
        usersettings.edit()
            .putLong(key + "NorthEastLat", bounds.northeast.latitude.toBits()).putLong(key + "NorthEastLng", bounds.northeast.longitude.toBits())
            .putLong(key + "SouthWestLat", bounds.southwest.latitude.toBits()).putLong(key + "SouthWestLng", bounds.southwest.longitude.toBits())
            .apply()
    }

    /** The auto-favourite status (1 to 5); the stored value is its index. */
    @JvmStatic
    fun favouriteStatus(): Int = usersettings.getInt("AutoFavStatus", 0) + 1

    /** Set when a favourite changes, so the next Discover visit fetches the feed again. */
    @JvmStatic
    fun setHasFavoritesChanged(changed: Boolean) = appsettings.edit().putBoolean("hasFavoritesChanged", changed).apply()

    class TrackingSettings(val enabled: Boolean)

    /** The user's last known impact figures (zeros before the first fetch). */
    @JvmStatic
    fun loadImpact(): Impact = usersettings.getString("impact", null)
        ?.let { Json.decodeFromString(Impact.serializer(), it) } ?: Impact()

    @JvmStatic
    /** The payment under way, or an empty session (createdAt 0). */
    fun getPaymentSession(): PaymentSession = usersettings.getString("payment_session", null)
        ?.let { Json.decodeFromString(PaymentSession.serializer(), it) } ?: PaymentSession()

    /** The delivery address last saved with a parcel order (empty when none was). */
    var cachedUserAddress: UserAddress
        get() = usersettings.getString("cached_user_address", null)
            ?.let { Json.decodeFromString(UserAddress.serializer(), it) } ?: UserAddress()
        set(value) = usersettings.edit().putString("cached_user_address", Json.encodeToString(UserAddress.serializer(), value)).apply()

    /** Stores [session]; null forgets the one stored. */
    fun setPaymentSession(session: PaymentSession?) =
        if (session == null) usersettings.edit().remove("payment_session").apply() else savePaymentSession(session)

    fun savePaymentSession(session: PaymentSession) =
        usersettings.edit().putString("payment_session", Json.encodeToString(PaymentSession.serializer(), session)).apply()

    fun saveImpact(impact: Impact) =
        usersettings.edit().putString("impact", Json.encodeToString(Impact.serializer(), impact)).apply()

    /** Whether a business account uses the app as a customer (the More tab's mode switch). */
    @JvmStatic
    var isCustomerMode: Boolean
        get() = appsettings.getBoolean("customerMode", false)
        set(value) = appsettings.edit().putBoolean("customerMode", value).apply()

    /** Notes that the location permission has been asked for; a refusal after that is only undone in the system settings. */
    fun onLocationPermissionRequested() = appsettings.edit().putBoolean("locationPermissionRequested", true).apply()

    fun wasLocationPermissionRequested(): Boolean = appsettings.getBoolean("locationPermissionRequested", false)
}
