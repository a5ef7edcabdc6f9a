package mapapi

/** The map tab's names for the app's map interface, map point and map view. */
typealias MapAdapter = app.map.MapAdapter

typealias MapLatLng = app.map.MapLatLng

typealias MapViewAdapter = app.mapping.MapViewDelegate
