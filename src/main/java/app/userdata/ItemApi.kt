package app.userdata

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.app.tgtg.model.remote.item.LatLngInfo
import preferences.AppPreferences
import app.map.MapLatLng

/** The device's location, as the screens that show items near the user ask for it. */
class ItemApi(private val context: Context) {

    /** True when the app may read the location and the device has a location provider on. */
    fun isLocationEnabled(): Boolean {
        val permitted = hasLocationPermission()
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return permitted && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
    }

    /** True when the app may read the device's location. */
    fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /** The location the user's items are fetched for (stored as double bits), or null when none is stored. */
    fun fetchLatLngInfo(): LatLngInfo? {
        if (!AppPreferences.usersettings.contains("latitude")) return null
        return LatLngInfo(AppPreferences.getLatitude(), AppPreferences.getLongitude())
    }

    /** The location the map shows items around: the stored one. */
    fun getCurrentLocation(): LatLngInfo? = fetchLatLngInfo()

    /** Where the picked location is kept (the one the feeds use). */
    fun getLocationStore(): LocationStore = LocationStore

    /** Sends the user to the system's location settings to turn location on. */
    fun resetView(activity: Activity) = activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))

    object LocationStore {
        @JvmStatic
        fun setLatLng(latLng: MapLatLng) = AppPreferences.setLocation(latLng.latitude, latLng.longitude)
    }

    companion object companion {
        @Volatile
        private var instance: ItemApi? = null

        /** The same instance as [getInstance]. */
        @JvmStatic
        fun get(context: Context): ItemApi = getInstance(context)

        @JvmStatic
        fun getInstance(context: Context): ItemApi =
            instance ?: synchronized(this) { instance ?: ItemApi(context.applicationContext).also { instance = it } }
    }
}
