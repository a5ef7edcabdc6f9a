package app.locationpicker

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.suspendCancellableCoroutine

/** Finds the device's position for the location picker ("use current location"). */
class LocationLoader(context: Context) {
    val locationProvider = LocationProvider(context)

    /** The last position found. */
    var lastResult: CameraPosition? = null

    /** The address of the device's position, once looked up. */
    var pickedAddress: String? = null

    fun toCameraPosition(location: Location): CameraPosition =
        CameraPosition.fromLatLngZoom(LatLng(location.latitude, location.longitude), ZOOM)

    /** The device's position as a camera position, or null when none can be had. */
    suspend fun currentPosition(): CameraPosition? = suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { locationProvider.stopUpdates() }
        locationProvider.requestUpdates(LocationResultCallback(this, continuation))
    }

    /** The device's location updates, from the first of its providers that is on. */
    class LocationProvider(context: Context) {
        private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        private var updates: android.location.LocationListener? = null

        @SuppressLint("MissingPermission")
        fun requestUpdates(listener: location.LocationListener) {
            val provider = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).firstOrNull { manager.isProviderEnabled(it) }
            if (provider == null) {
                listener.onLocationUnavailable(false)
                return
            }
            val updates = android.location.LocationListener { listener.onLocationChanged(it) }
            this.updates = updates
            manager.requestLocationUpdates(provider, 0L, 0f, updates, Looper.getMainLooper())
        }

        fun stopUpdates() {
            updates?.let { manager.removeUpdates(it) }
            updates = null
        }
    }

    companion object {
        const val ZOOM = 14f
    }
}
