package map

/** The location picker's name for the Google map's camera position. */
typealias CameraPosition = com.google.android.gms.maps.model.CameraPosition
