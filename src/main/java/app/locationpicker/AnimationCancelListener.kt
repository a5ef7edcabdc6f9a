package app.locationpicker

import com.app.tgtg.R
import com.app.tgtg.activities.locationpicker.LocationPickerOverlay

/** The move onto the new distance circle was cut short: the pin shows again. */
class AnimationCancelListener(private val picker: LocationPickerController, val distanceMeters: Double) : () -> Unit {
    override fun invoke() {
        (picker.findCachedViewById(R.id.locationOverLay) as LocationPickerOverlay).setChangingDistance(false)
    }
}
