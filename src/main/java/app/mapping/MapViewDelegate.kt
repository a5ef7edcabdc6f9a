package app.mapping

import android.os.Bundle
import app.map.MapAdapter

/** A map view whose host routes its lifecycle here; the map comes through [getMapAsync]. */
interface MapViewDelegate {
    fun onCreate(bundle: Bundle?)
    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroy()
    fun onLowMemory()
    fun onSaveInstanceState(outState: Bundle)
    fun getMapAsync(callback: (map: MapAdapter) -> Unit)

    /** The map tab's name for [getMapAsync]. */
    fun onMapReady(callback: (map: MapAdapter) -> Unit) = getMapAsync(callback)
}
