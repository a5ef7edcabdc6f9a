package app.mapcamera

/** MapWrapper's name for the Google map's camera move. */
typealias CameraUpdate = com.google.android.gms.maps.CameraUpdate
