package app.browse.map

import analytics.Analytics
import analytics.AnalyticsEvent

/** The user agreed to leave "Your location": the search moves to the map's centre. */
class ChangeLocationAction(private val fragment: BrowseMapFragment) : () -> Unit {
    override fun invoke() {
        Analytics.trackEvent(AnalyticsEvent.ACTION_UPDATE_LOCATION_MAP, "Was_GPS", true)
        fragment.applyCurrentLocation()
    }
}
