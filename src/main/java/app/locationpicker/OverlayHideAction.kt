/*
 * Hides the picker's location overlay when invoked, for use as a plain no-argument callback.
 */
package app.locationpicker

import com.app.tgtg.R
import com.app.tgtg.activities.locationpicker.LocationPickerOverlay

class OverlayHideAction(
    private val picker: LocationPickerController
) : () -> Unit {
    override fun invoke() {
        (picker.findCachedViewById(R.id.locationOverLay) as LocationPickerOverlay).hide()
    }
}
