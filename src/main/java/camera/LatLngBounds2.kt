package camera

/** The map tab's name for the app's map bounds. */
typealias LatLngBounds2 = app.camera.LatLngBounds2
