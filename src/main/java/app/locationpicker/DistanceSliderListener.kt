/*
 * Redraws a distance circle on the map as the slider moves, but only once the picker reports its
 * map ready. The slider value is converted to kilometres, and any earlier circle is replaced by a
 * transparent one centred on the camera position. The map then animates to that circle's bounds,
 * and the distance is stored on the picker. Touch start is ignored.
 */
package app.locationpicker

import androidx.core.content.ContextCompat
import com.app.tgtg.R
import com.app.tgtg.activities.locationpicker.LocationPickerOverlay
import com.google.android.material.slider.Slider
import settings.UnitsHelper
import slider.SliderListener
import units.milesToKilometers

class DistanceSliderListener(
    private val picker: LocationPickerController
) : SliderListener<Slider> {
    override fun onStartTrackingTouch(slider: Slider) = Unit

    override fun onValueChange(slider: Slider) {
        if (picker.isMapReady) {
            // Imperial slider values are converted before use
            val value = if (UnitsHelper.isImperial()) slider.value.milesToKilometers() else slider.value.toDouble()
            (picker.findCachedViewById(R.id.locationOverLay) as LocationPickerOverlay).setChangingDistance(true)
            // Kilometres to metres for the circle radius, e.g. a value of 2.5 gives 2500.
            val distanceMeters = value * 1000

            // The old circle must go first because its id is overwritten below, so only one circle
            // stays on the map.
            picker.distanceCircleId?.let { picker.mapAdapter.removeCircle(it) }
            val center = picker.mapAdapter.getCameraPosition()
            picker.distanceCircleId = picker.mapAdapter.addCircle(
                center,
                distanceMeters,
                ContextCompat.getColor(picker.context, android.R.color.transparent)
            )

            picker.mapAdapter.animateCircle(
                center,
                picker.mapAdapter.boundsOf(picker.distanceCircleId!!),
                AnimationEndListener(picker, distanceMeters),
                AnimationCancelListener(picker, distanceMeters)
            )
            picker.setSelectedDistance(value)
        }
    }
}
