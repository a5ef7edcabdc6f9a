/*
 * Implements the map view delegate by owning a Google MapView and passing every lifecycle call
 * straight to it, so the host has to forward its own lifecycle events for the view to work. The
 * map itself is only reachable asynchronously: getMapAsync wraps the lambda in a
 * MapCallbackAdapter, and the lambda is typed to receive a MapDelegate.
 */
package app.map

import app.mapping.MapDelegate
import app.mapping.MapViewDelegate
import android.content.Context
import android.os.Bundle
import com.google.android.gms.maps.MapView

class MapViewWrapper(context: Context) : MapViewDelegate {
    val mapView: MapView = MapView(context)

    override fun onResume() {
        mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        mapView.onSaveInstanceState(outState)
    }

    override fun onCreate(bundle: Bundle?) {
        mapView.onCreate(bundle)
    }

    override fun getMapAsync(callback: (map: MapDelegate) -> Unit) {
        mapView.getMapAsync(MapCallbackAdapter(callback))
    }

    override fun onPause() {
        mapView.onPause()
    }

    override fun onStart() {
        mapView.onStart()
    }

    override fun onStop() {
        mapView.onStop()
    }

    override fun onDestroy() {
        mapView.onDestroy()
    }

    override fun onLowMemory() {
        mapView.onLowMemory()
    }
}
