/*
 * Turns one location callback into the result of a suspended coroutine waiting for a camera
 * position. The first non-null location stops updates, is converted and cached on the loader, then
 * resumes the caller; an unavailable report stops updates and resumes with null.
 */
package app.locationpicker

import android.location.Location
import kotlinx.coroutines.CancellableContinuation
import location.LocationListener
import com.google.android.gms.maps.model.CameraPosition
import kotlin.coroutines.resume

class LocationResultCallback(
    private val loader: LocationLoader,
    private val continuation: CancellableContinuation<CameraPosition?>
) : LocationListener {
    override fun onLocationChanged(location: Location?) {
        // A null location is ignored, so the caller keeps waiting.
        if (location != null) {
            loader.locationProvider.stopUpdates()
            loader.lastResult = loader.toCameraPosition(location)
            // The check avoids resuming a continuation that was cancelled or already resumed.
            if (continuation.isActive) {
                continuation.resume(loader.lastResult)
            }
        }
    }

    override fun onLocationUnavailable(available: Boolean) {
        if (!available) {
            loader.locationProvider.stopUpdates()
            if (continuation.isActive) {
                continuation.resume(null)
            }
        }
    }
}
