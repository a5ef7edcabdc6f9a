package app.locationpicker

import com.app.tgtg.R
import com.app.tgtg.activities.locationpicker.LocationPickerOverlay

class OverlayShowAction(
    private val fragment: LocationPickerFragment
) : () -> Unit {
    override fun invoke() {
        (fragment.findCachedViewById(R.id.locationOverLay) as LocationPickerOverlay).show()
        // The overlay is hidden again once the map goes idle, so it stays visible only while the
        // map moves.
        fragment.mapAdapter.doOnMapIdle { (fragment.findCachedViewById(R.id.locationOverLay) as LocationPickerOverlay).hide() }
    }
}
