package app.locationpicker

import com.app.tgtg.R
import com.app.tgtg.activities.locationpicker.LocationPickerOverlay

/** The move onto the new distance circle was cut short: the pin shows again. */
class AnimationCancelListener(private val fragment: LocationPickerFragment, val distanceMeters: Double) : () -> Unit {
    override fun invoke() {
        (fragment.findCachedViewById(R.id.locationOverLay) as LocationPickerOverlay).setChangingDistance(false)
    }
}
