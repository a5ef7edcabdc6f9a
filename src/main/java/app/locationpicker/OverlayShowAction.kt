/*
 * Shows the picker's location overlay when invoked, then has the map hide it again once the map
 * next goes idle.
 */
package app.locationpicker

import com.app.tgtg.R
import com.app.tgtg.activities.locationpicker.LocationPickerOverlay

class OverlayShowAction(
    private val picker: LocationPickerController
) : () -> Unit {
    override fun invoke() {
        (picker.findCachedViewById(R.id.locationOverLay) as LocationPickerOverlay).show()
        picker.mapAdapter.doOnMapIdle { (picker.findCachedViewById(R.id.locationOverLay) as LocationPickerOverlay).hide() }
    }
}
