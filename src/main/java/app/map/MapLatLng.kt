package app.map

/** A place on the app's map. */
data class MapLatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)
