package app.map

import com.google.android.gms.maps.GoogleMap

/** Runs [callback] once the map has loaded. */
class MapLoadedCallback(private val callback: () -> Unit) : GoogleMap.OnMapLoadedCallback {
    override fun onMapLoaded() = callback()
}
