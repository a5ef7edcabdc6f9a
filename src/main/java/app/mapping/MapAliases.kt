package app.mapping

/** MapWrapper's names for the app's map interface and map point. */
typealias MapDelegate = app.map.MapAdapter

typealias LatLngPoint = app.map.MapLatLng
