package app.camera

import com.app.tgtg.model.remote.item.LatLngInfo

/** Where the camera should go: to [center], or to fit [bounds] into a [width] x [height] view. */
class CameraUpdateWrapper(
    location: LatLngInfo? = null,
    latLngBounds: LatLngBounds2? = null,
    val width: Int? = null,
    val height: Int? = null
) {
    /** The form Java callers use: [defaults] (which parameters were left out) changes nothing here. */
    constructor(location: LatLngInfo?, latLngBounds: LatLngBounds2?, width: Int?, height: Int?, defaults: Int) :
        this(location, latLngBounds, width, height)

    val center: LatLngInfo? = location
    val bounds: LatLngBounds2? = latLngBounds
}
