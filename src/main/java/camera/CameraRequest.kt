package camera

/** The map tab's name for the app's camera request. */
typealias CameraRequest = app.camera.CameraUpdateWrapper
