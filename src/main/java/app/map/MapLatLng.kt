package app.map

/** A place on the app's map ([lat] and [lng] are the same values under MapWrapper's names). */
data class MapLatLng(@JvmField val latitude: Double, @JvmField val longitude: Double) {
    @JvmField
    val lat: Double = latitude

    @JvmField
    val lng: Double = longitude
}
