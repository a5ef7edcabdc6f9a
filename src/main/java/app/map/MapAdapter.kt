package app.map

import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.location.Location
import app.camera.CameraUpdateWrapper
import app.camera.LatLngBounds2
import com.app.tgtg.model.remote.item.LatLngInfo

/** The app's map: camera, circles, markers and listeners (MapWrapper over the Google map). */
interface MapAdapter {
    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onRestart()
    fun onDestroy()
    fun onLowMemoryStub()
    fun onPauseStub()
    fun onSaveStub()
    fun onCameraIdle()

    fun setTrafficEnabled(enabled: Boolean)
    fun setMapStyle(context: Context)
    fun stopAnimation()
    fun getZoom(): Float
    fun getCameraTarget(): MapLatLng

    /** The location picker's names for [getCameraTarget]. */
    fun getCenter(): MapLatLng = getCameraTarget()

    fun getCameraPosition(): MapLatLng = getCameraTarget()
    fun getMyLocation(): Location
    fun getVisibleRegion(): LatLngBounds2
    fun getSavedBounds(): LatLngBounds2
    fun getBoundsForSize(width: Int, height: Int): LatLngBounds2
    fun fromScreenPoint(point: Point): MapLatLng

    fun moveCamera(update: CameraUpdateWrapper, zoom: Float, padding: Int)
    fun animateCamera(request: CameraUpdateWrapper, padding: Int = 0)
    fun animateCamera(request: CameraUpdateWrapper, zoom: Float)
    fun animateToBounds(bounds: LatLngBounds2, width: Int?, height: Int?)
    fun animateToLocation(location: MapLatLng, zoomValue: Float?, onCancel: () -> Unit, callback: () -> Unit)
    /** Moves the camera onto [bounds] (a circle's, around [center]), then calls [onEnd] or [onCancel]. */
    fun animateCircle(center: MapLatLng, bounds: LatLngBounds2, onEnd: () -> Unit, onCancel: () -> Unit)

    fun setOnCameraIdleListener(callback: () -> Unit)

    /** The location picker's name for [setOnCameraIdleListener]. */
    fun doOnMapIdle(callback: () -> Unit) = setOnCameraIdleListener(callback)
    fun setOnCameraMoveStartedListener(callback: () -> Unit)
    fun setOnMapLoadedListener(callback: () -> Unit)

    fun addMarker(info: LatLngInfo, drawable: Drawable)
    fun setPolyline(point: MapLatLng, width: Int, outer: List<MapLatLng>, inner: Iterable<MapLatLng>)
    /** Adds a circle of [radius] metres; its id. */
    fun addCircle(location: MapLatLng, radius: Double, color: Int): String
    fun removeCircle(id: String)
    /** The zoom at which the circle [id] fills the map. */
    fun getCircleZoom(id: String): Float
    /** The square around the circle [id]. */
    fun boundsOf(id: String): LatLngBounds2
    fun clear()
}
