/*
 * Forwards camera moves, listeners and drawing calls one-to-one to the wrapped GoogleMap, and
 * keeps no state of its own except the camera-idle listener. setOnCameraIdleListener registers
 * that listener with the map and also stores it, so onCameraIdle can run it again without the map
 * reporting idle. Lifecycle calls go to MapImpl, whose methods do nothing. Both onDestroy and
 * clear remove every marker, circle and polyline from the map.
 */
package app.gmaps

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

/** The Google map as the app's MapWrapper uses it. */
class GoogleMapDelegate(val googleMap: GoogleMap) {
    /** Told when a camera animation ends or is cancelled. */
    interface CameraCallback : GoogleMap.CancelableCallback

    /** The lifecycle calls MapWrapper hands on to the map; the stand-in map needs none of them. */
    inner class MapImpl {
        /**
         * All eight methods have empty bodies, so calling them in any order has no effect on the
         * map.
         */
        fun onStart() {}
        fun onRestart() {}
        fun onResume() {}
        fun onPause() {}
        fun onPauseStub() {}
        fun onStop() {}
        fun onSaveStub() {}
        fun onLowMemory() {}
    }

    /**
     * One MapImpl per delegate; mapImpl returns this same instance each time.
     */
    private val impl = MapImpl()
    /**
     * Null until setOnCameraIdleListener runs, so onCameraIdle does nothing before then.
     */
    private var idleListener: (() -> Unit)? = null

    /**
     * Read from the map on every access, never cached here.
     */
    val cameraPosition: CameraPosition get() = googleMap.cameraPosition
    val projection: Projection get() = googleMap.projection
    var isTrafficEnabled: Boolean
        get() = googleMap.isTrafficEnabled
        set(value) { googleMap.isTrafficEnabled = value }

    fun mapImpl(): MapImpl = impl

    fun onDestroy() = googleMap.clear()

    fun setOnCameraMoveListener(listener: GoogleMap.OnCameraMoveListener) = googleMap.setOnCameraMoveListener(listener)

    fun setOnMapLoadedCallback(callback: GoogleMap.OnMapLoadedCallback) = googleMap.setOnMapLoadedCallback(callback)

    fun setOnCameraMoveStartedListener(listener: GoogleMap.OnCameraMoveStartedListener) =
        googleMap.setOnCameraMoveStartedListener(listener)

    fun setOnCameraIdleListener(listener: () -> Unit) {
        idleListener = listener
        // The map and idleListener get the same listener, so an idle reported by the map and a
        // call to onCameraIdle run it alike; a second call replaces both.
        googleMap.setOnCameraIdleListener { listener() }
    }

    /** Tells the idle listener that the camera stopped. */
    fun onCameraIdle() {
        idleListener?.invoke()
    }

    fun setOnMarkerClickListener(listener: GoogleMap.OnMarkerClickListener) = googleMap.setOnMarkerClickListener(listener)

    fun setOnInfoWindowClickListener(listener: GoogleMap.OnInfoWindowClickListener) = googleMap.setOnInfoWindowClickListener(listener)

    fun stopAnimation() = googleMap.stopAnimation()

    fun setMapStyle(style: MapStyleOptions) = googleMap.setMapStyle(style)

    fun moveCameraUpdate(update: CameraUpdate) = googleMap.moveCamera(update)

    fun animateCamera(update: CameraUpdate) = googleMap.animateCamera(update)

    /**
     * The callback hears both when the animation finishes and when it is cancelled.
     */
    fun animateCamera(update: CameraUpdate, callback: CameraCallback) = googleMap.animateCamera(update, callback)

    fun addMarker(options: MarkerOptions): Marker = googleMap.addMarker(options)

    fun addCircle(options: CircleOptions): Circle = googleMap.addCircle(options)

    fun addPolyline(options: PolylineOptions): Polyline = googleMap.addPolyline(options)

    fun clear() = googleMap.clear()
}
