package app.locationpicker

import com.app.tgtg.R
import com.app.tgtg.activities.locationpicker.LocationPickerOverlay

class OverlayHideAction(
    private val fragment: LocationPickerFragment
) : () -> Unit {
    /**
     * The overlay is hidden at once, without waiting for the map to go idle.
     */
    override fun invoke() {
        (fragment.findCachedViewById(R.id.locationOverLay) as LocationPickerOverlay).hide()
    }
}
