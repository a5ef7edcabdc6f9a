package app.locationpicker

import com.app.tgtg.R
import com.app.tgtg.activities.locationpicker.LocationPickerOverlay

/** The map has moved onto the new distance circle: the pin shows again and the zoom is kept. */
class AnimationEndListener(private val picker: LocationPickerController, val distanceMeters: Double) : () -> Unit {
    override fun invoke() {
        (picker.findCachedViewById(R.id.locationOverLay) as LocationPickerOverlay).setChangingDistance(false)
        picker.lastZoom = picker.mapAdapter.getZoom().toDouble()
    }
}
