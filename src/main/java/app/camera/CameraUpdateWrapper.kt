package app.camera

import com.app.tgtg.model.remote.item.LatLngInfo

/** Where the camera should go: to [center], or to fit [bounds] into a [width] x [height] view. */
class CameraUpdateWrapper(
    location: LatLngInfo? = null,
    latLngBounds: LatLngBounds2? = null,
    val width: Int? = null,
    val height: Int? = null
) {
    val center: LatLngInfo? = location
    val bounds: LatLngBounds2? = latLngBounds
}
