package app.camera

/** MapWrapper's name for the camera request. */
typealias CameraUpdateRequest = CameraUpdateWrapper
