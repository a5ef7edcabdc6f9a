/*
 * Adapts a GoogleMapDelegate to the app's MapDelegate interface, converting app coordinate types
 * to Google LatLng values and building camera updates through AppHelpers. Most lifecycle calls go
 * to the delegate's mapImpl(), while camera, overlay and projection calls go to the delegate
 * itself. The wrapper keeps some state of its own: the current polyline, which each setPolyline
 * replaces, a map of added circles keyed by overlay id that backs removeCircle, getCircleZoom and
 * boundsOf, and a cached zoom that getZoom returns off the main thread. Construction reads the
 * camera once and registers a move listener that holds this wrapper.
 */
package app.map

import app.camera.CameraUpdateRequest
import app.camera.LatLngBounds2
import app.extensions.toIcon
import app.extensions.toLatLng
import app.extensions.toLatLngInfo
import app.gmaps.GoogleMapDelegate
import app.helpers.AppHelpers
import app.mapcamera.CameraUpdate
import app.mapping.LatLngPoint
import app.mapping.MapDelegate
import app.overlays.Circle
import app.overlays.CircleOptions
import app.overlays.MapStyleOptions
import app.overlays.MarkerOptions
import app.overlays.Polyline
import app.overlays.PolylineOptions
import app.preferences.AppPreferences
import app.userdata.UserDataManager
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Looper
import android.os.RemoteException
import com.google.android.gms.maps.CameraUpdateFactory
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.LatLngInfo
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.RuntimeRemoteException
import java.util.Objects

class MapWrapper(val map: GoogleMapDelegate) : MapDelegate {
    /**
     * The polyline currently tracked; setPolyline removes it before adding its replacement.
     */
    var polyline: Polyline? = null
    /**
     * Circles added through addCircle, keyed by overlay id so later calls can find them by the
     * returned string.
     */
    val circles = mutableMapOf<String, Circle>()

    /**
     * Last zoom read from the camera; getZoom returns it on threads other than the main one.
     */
    var cachedZoom: Float = 0.toFloat()

    init {
        // Seeds the cache at construction so getZoom has a value before any main-thread refresh.
        cachedZoom = map.cameraPosition.zoom

        // Registers a camera move listener that keeps a reference to this wrapper.
        map.setOnCameraMoveListener(CameraMoveListener(this))
    }

    override fun onResume() {
        map.mapImpl().onResume()
    }

    override fun onPause() {
        map.mapImpl().onPause()
    }

    override fun onDestroy() {
        // Unlike the other lifecycle calls, destroy goes to the delegate itself rather than to
        // mapImpl().
        map.onDestroy()
    }

    override fun onStop() {
        map.mapImpl().onStop()
    }

    override fun setTrafficEnabled(enabled: Boolean) {
        map.isTrafficEnabled = enabled
    }

    override fun stopAnimation() {
        map.stopAnimation()
    }

    override fun onRestart() {
        map.mapImpl().onRestart()
    }

    override fun onStart() {
        map.mapImpl().onStart()
    }

    override fun setMapStyle(context: Context) {
        // Loads the style from the raw resource R.raw.map_style and applies it to the map.
        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(context,R.raw.map_style))
    }

    /**
     * Does nothing when the request has no centre. A height that is present and equal to zero
     * selects a plain centre-and-zoom move; any other height, null included, takes the bounds
     * branch, which expects bounds, width and height all to be set. Example: height 0 moves to the
     * centre at the given zoom, while width 400 and height 800 fit the bounds into 400 × 800
     * pixels with the given padding.
     */
    override fun moveCamera(update: CameraUpdateRequest, zoom: Float,padding: Int) {
        update.center?.let { center ->
            if (update.height != null && update.height!!.toInt() == 0)
                map.moveCameraUpdate(AppHelpers.newLatLngZoom(center.toLatLng(), zoom))
            else {
                val bounds = toLatLngBounds(update.bounds!!)
                map.moveCameraUpdate(AppHelpers.newLatLngBoundsSized(bounds, update.width!!, update.height!!, padding))
            }
        }
    }

    override fun setOnCameraIdleListener(callback: () -> Unit) {
        map.setOnCameraIdleListener { callback() }
    }

    override fun getSavedBounds(): LatLngBounds2 {
        // Preference keys are prefixed with the current user's id, so each user has their own
        // saved browse-map box.
        val userId = UserDataManager.instance.currentUser.userId

        // Doubles are stored as their raw long bits, so each value is read with getLong and turned
        // back with longBitsToDouble; a missing key decodes to 0.0.
        val directionsTopRightLat = java.lang.Double.longBitsToDouble(AppPreferences.usersettings.getLong(userId + "_browseMapNorthEastLat", java.lang.Double.doubleToLongBits(0.0)))
        val directionsTopRightLon = java.lang.Double.longBitsToDouble(AppPreferences.usersettings.getLong(userId + "_browseMapNorthEastLng", java.lang.Double.doubleToLongBits(0.0)))
        val directionsbottomLeftLat = java.lang.Double.longBitsToDouble(AppPreferences.usersettings.getLong(userId + "_browseMapSouthWestLat", java.lang.Double.doubleToLongBits(0.0)))
        val directionsbottomLeftLon = java.lang.Double.longBitsToDouble(AppPreferences.usersettings.getLong(userId + "_browseMapSouthWestLng", java.lang.Double.doubleToLongBits(0.0)))


        val topRight = LatLngInfo(directionsTopRightLat, directionsTopRightLon)
        val bottomLeft = LatLngInfo(directionsbottomLeftLat, directionsbottomLeftLon)

        // With no saved keys both corners are (0,0), giving a zero-size box at that point; the
        // builder also supplies southwest and northeast instead of taking them straight from
        // storage.
        val builder = LatLngBounds.Builder()
        builder.include(bottomLeft.toLatLng())
        builder.include(topRight.toLatLng())
        val oldBounds = builder.build()

        return LatLngBounds2(
            oldBounds.southwest.toLatLngInfo(),
            oldBounds.northeast.toLatLngInfo()
        )
    }

    /**
     * Returns the camera target, not a device position, as a Location whose only fields set are
     * latitude and longitude.
     */
    override fun getMyLocation(): Location {
        val loc = Location("")
        loc.longitude = map.cameraPosition.target.longitude
        loc.latitude = map.cameraPosition.target.latitude
        return loc
    }

    /**
     * Fits the bounds with zero padding; with both width and height given the fit uses that pixel
     * size, otherwise the helper variant without a size.
     */
    override fun animateToBounds(bounds: LatLngBounds2, width: Int?, height: Int?) {
        val cameraUpdate = if (width != null && height != null) {
            AppHelpers.newLatLngBoundsSized(toLatLngBounds(bounds), width, height, 0)
        } else {
            AppHelpers.newLatLngBounds(toLatLngBounds(bounds), 0)
        }
        map.animateCamera(cameraUpdate)
    }

    override fun addMarker(info: LatLngInfo, drawable: Drawable) {
        val markerOpt = MarkerOptions()
        markerOpt.icon(drawable.toIcon())
        markerOpt.position(info.toLatLng())
        // The result of addMarker is discarded; unlike circles, markers are not tracked by this
        // wrapper.
        map.addMarker(markerOpt)
    }

    /**
     * Looper.myLooper() is null on a thread without a looper; Objects.equals treats that as not
     * the main thread, so such threads also get the cached value.
     */
    override fun getZoom(): Float {
        // The camera is only read on the main thread; other threads get the last cached zoom
        if (Objects.equals(Looper.myLooper(), Looper.getMainLooper()))
            cachedZoom = map.cameraPosition.zoom
        return cachedZoom
    }

    /**
     * Builds one outline from outer with inner added as a hole, at z-index 0, then swaps it in for
     * the previously tracked polyline.
     */
    override fun setPolyline(point: LatLngPoint, width: Int, outer: List<LatLngPoint>, inner: Iterable<LatLngPoint>) {
        val polylineOpt = PolylineOptions()
        polylineOpt.width = width
        polylineOpt.addAll(outer.map { LatLng(it.lat, it.lng) })
        polylineOpt.addHole(inner.map { LatLng(it.lat, it.lng) })
        polylineOpt.zIndex = 0.0f
        polyline?.remove()

        polyline = map.addPolyline(polylineOpt)
    }

    /**
     * Projects the pixel corners (0,0) and (width,height) through the current projection and lets
     * the builder order them into southwest and northeast; for example width 1080 and height 1920
     * give the box under that pixel area, starting at the map view's top-left.
     */
    override fun getBoundsForSize(width: Int, height: Int): LatLngBounds2 {
        val topLeft = fromScreenPoint(Point(0, 0))
        val bottomRight = fromScreenPoint(Point(width, height))
        val builder = LatLngBounds.Builder()
        builder.include(LatLng(topLeft.lat, topLeft.lng))
        builder.include(LatLng(bottomRight.lat, bottomRight.lng))
        val bounds = builder.build()
        return LatLngBounds2(bounds.southwest.toLatLngInfo(), bounds.northeast.toLatLngInfo())
    }

    /**
     * With a zoom the camera animates to the point at that zoom; without one,
     * CameraUpdateFactory.newLatLng keeps the current zoom. Both paths report finish or cancel
     * through the two lambdas, wrapped in the two callback classes, which behave alike.
     */
    override fun animateToLocation(latLng: LatLngPoint, zoom: Float?, onCancelled: () -> Unit, onFinished: () -> Unit) {
        if (zoom != null) {
            map.animateCamera(AppHelpers.newLatLngZoom(LatLng(latLng.lat,latLng.lng), zoom), CameraAnimationCallback(onCancelled, onFinished))
        } else {
            val cameraUpdate = try {
                CameraUpdateFactory.newLatLng(LatLng(latLng.lat, latLng.lng))
            } catch (e: RemoteException) {
                // Converts a RemoteException into the Maps RuntimeRemoteException so it leaves
                // this method as that unchecked type.
                throw RuntimeRemoteException(e)
            }
            map.animateCamera(cameraUpdate, LocationMoveCallback(onCancelled, onFinished))
        }
    }

    override fun fromScreenPoint(point: Point): LatLngPoint {
        // Uses the current projection, so the same pixel maps to a different place after the
        // camera moves.
        val latLng = map.projection.fromScreenLocation(point)
        return LatLngPoint(latLng.latitude, latLng.longitude)
    }

    // Builds bounds that contain both corners of the given box
    fun toLatLngBounds(bounds: LatLngBounds2): LatLngBounds {
        // Running both corners through the builder yields the southwest and northeast pair; every
        // method here that turns a LatLngBounds2 into a camera update goes through this.
        val builder = LatLngBounds.Builder()
        builder.include(bounds.southwest.toLatLng())
        builder.include(bounds.northeast.toLatLng())
        return builder.build()
    }

    override fun setOnCameraMoveStartedListener(callback: () -> Unit) {
        map.setOnCameraMoveStartedListener { callback() }
    }

    override fun getCameraTarget(): LatLngPoint {
        // Gives the same point as getMyLocation, but as a LatLngPoint.
        val target = map.cameraPosition.target
        return LatLngPoint(target.latitude, target.longitude)
    }

    override fun clear() {
        map.clear()
    }

    override fun addCircle(center: LatLngPoint, radius: Double, stroke: Int): String {
        val circle = CircleOptions()
        circle.center(LatLng(center.lat, center.lng))
        circle.radius(radius)
        circle.strokeColor(stroke)

        // The overlay is stored under the id the map assigned, and that id is returned as the key
        // for removeCircle, getCircleZoom and boundsOf.
        val circleOverlay = map.addCircle(circle)
        circles[circleOverlay.id] = circleOverlay
        return circleOverlay.id
    }

    override fun removeCircle(id: String) {
        // An unknown id does nothing: the safe call skips remove and the map removal has no entry
        // to drop.
        val circleOverlay = circles[id]
        circleOverlay?.remove()
        circles.remove(id)
    }

    override fun getCircleZoom(id: String): Float {
        // Falls back to the current camera zoom for an unknown id.
        var zoom = map.cameraPosition.zoom
        val circleOverlay = circles[id]

        circleOverlay?.let {
            // zoom = 16 − log2(2 · radius / 500): radius 250 gives log2(1) = 0 and zoom 16, while
            // radius 1000 gives log2(4) = 2 and zoom 14, so each doubling of the radius lowers the
            // zoom by one. A zero radius makes the logarithm negative infinity and the zoom
            // positive infinity.
            zoom = (16 - Math.log((circleOverlay.radius * 2 / 500)) / Math.log(2.0)).toFloat()
        }
        return zoom
    }

    override fun getVisibleRegion(): LatLngBounds2 {
        // Reads the southwest and northeast corners of the projection's visible region bounds at
        // the moment of the call.
        val bottomLat = map.projection.visibleRegion.latLngBounds.southwest
        val topLat = map.projection.visibleRegion.latLngBounds.northeast

        return LatLngBounds2(bottomLat.toLatLngInfo(), topLat.toLatLngInfo())
    }

    /**
     * Each stub forwards to the same-named call on mapImpl(), except this one, which calls
     * onLowMemory.
     */
    override fun onLowMemoryStub(){
        map.mapImpl().onLowMemory();
    }

    override fun onPauseStub() {
        map.mapImpl().onPauseStub()
    }

    override fun onCameraIdle() {
        // Idle goes to the delegate itself rather than to mapImpl().
        map.onCameraIdle()
    }

    override fun onSaveStub() {
        map.mapImpl().onSaveStub()
    }

    override fun setOnMapLoadedListener(callback: () -> Unit) {
        // MapLoadedCallback wraps the lambda for the delegate's map-loaded callback.
        map.setOnMapLoadedCallback(MapLoadedCallback(callback));
    }

    override fun animateCamera(request: CameraUpdateRequest, padding: Int) {
        // Bounds win over a centre; a centre keeps the current zoom.
        val bounds = request.bounds
        // With both width and height set, the bounds are fitted into that pixel size with padding;
        // otherwise the unsized fit is used. With neither bounds nor centre, nothing happens.
        if (bounds != null) {
            val width = request.width
            val height = request.height
            map.animateCamera(
                if (width != null && height != null) AppHelpers.newLatLngBoundsSized(toLatLngBounds(bounds), width, height, padding)
                else AppHelpers.newLatLngBounds(toLatLngBounds(bounds), padding)
            )
        } else {
            // getZoom() reads the camera on the main thread and falls back to the cached zoom
            // elsewhere.
            request.center?.let { map.animateCamera(AppHelpers.newLatLngZoom(it.toLatLng(), getZoom())) }
        }
    }

    override fun animateCamera(request: CameraUpdateRequest, zoom: Float) {
        // Only the centre is used; the request's bounds and size play no part, and a request with
        // no centre produces no move.
        request.center?.let { map.animateCamera(AppHelpers.newLatLngZoom(it.toLatLng(), zoom)) }
    }

    override fun animateCircle(center: LatLngPoint, bounds: LatLngBounds2, onEnd: () -> Unit, onCancel: () -> Unit) {
        // The camera fits the bounds with zero padding; CameraAnimationCallback routes finish to
        // onEnd and cancel to onCancel.
        map.animateCamera(AppHelpers.newLatLngBounds(toLatLngBounds(bounds), 0), CameraAnimationCallback(onCancel, onEnd))
    }

    override fun boundsOf(id: String): LatLngBounds2 {
        // A degree of latitude is about 111.32 km; a degree of longitude shrinks with cos(latitude).
        val circle = circles.getValue(id)
        val dLat = circle.radius / 111_320.0
        // Example: radius 1113.2 at latitude 60 gives dLat 0.01 and dLng 0.01 / 0.5 = 0.02, so the
        // box spans 0.02 degrees of latitude and 0.04 of longitude; near the poles the cosine
        // approaches zero and dLng grows without bound.
        val dLng = dLat / Math.cos(Math.toRadians(circle.center.latitude))
        return LatLngBounds2(
            LatLngInfo(circle.center.latitude - dLat, circle.center.longitude - dLng),
            LatLngInfo(circle.center.latitude + dLat, circle.center.longitude + dLng)
        )
    }
}
