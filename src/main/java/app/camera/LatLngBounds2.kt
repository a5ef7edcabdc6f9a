package app.camera

import app.map.MapLatLng
import com.app.tgtg.model.remote.item.LatLngInfo

/** The part of the map between a south-west and a north-east corner. */
data class LatLngBounds2(val southwest: LatLngInfo, val northeast: LatLngInfo) {
    fun contains(point: MapLatLng?): Boolean = point != null &&
        point.latitude in southwest.latitude..northeast.latitude && point.longitude in southwest.longitude..northeast.longitude
}
