package errors

/** No location to load a feed for: none known yet, or (isPermissionMissing) the app may not read it. */
class LocationException(val isPermissionMissing: Boolean) : Exception("No location")
