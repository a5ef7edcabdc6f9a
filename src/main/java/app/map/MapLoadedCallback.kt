package app.map

import com.google.android.gms.maps.GoogleMap

/** Runs [callback] once the map has loaded. */
class ClickCallback(private val callback: () -> Unit) : GoogleMap.OnMapLoadedCallback {
    override fun onMapLoaded() = callback()
}
