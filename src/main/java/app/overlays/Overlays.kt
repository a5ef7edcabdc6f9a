package app.overlays

/** MapWrapper's names for the Google map's overlay classes (stand-ins in stubs/java). */
typealias Circle = com.google.android.gms.maps.model.Circle

typealias CircleOptions = com.google.android.gms.maps.model.CircleOptions

typealias MapStyleOptions = com.google.android.gms.maps.model.MapStyleOptions

typealias MarkerOptions = com.google.android.gms.maps.model.MarkerOptions

typealias Polyline = com.google.android.gms.maps.model.Polyline

typealias PolylineOptions = com.google.android.gms.maps.model.PolylineOptions
