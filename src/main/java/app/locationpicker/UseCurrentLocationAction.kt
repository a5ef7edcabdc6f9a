package app.locationpicker

import android.view.View

/** The picker's "use current location" button (kind 1): the map goes to the device's position. */
class UseCurrentLocationAction(private val target: Any, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        (target as LocationPickerController).useCurrentLocation()
    }
}
