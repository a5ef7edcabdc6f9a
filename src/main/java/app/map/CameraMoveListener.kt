package app.map

import com.google.android.gms.maps.GoogleMap

/** Keeps the wrapper's cached zoom current while the camera moves. */
class CameraMoveListener(private val wrapper: MapWrapper) : GoogleMap.OnCameraMoveListener {
    override fun onCameraMove() {
        wrapper.cachedZoom = wrapper.map.cameraPosition.zoom
    }
}
