package app.map

import app.gmaps.GoogleMapDelegate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

/** Hands the ready Google map to [callback] as the app's MapAdapter. */
class MapCallbackAdapter(private val callback: (MapAdapter) -> Unit) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        callback(MapWrapper(GoogleMapDelegate(googleMap)))
    }
}
