package listeners

import android.view.View
import android.view.ViewTreeObserver
import databinding.ManufacturerItemDetailsBinding

/** Once the parcel details' bottom bar is laid out, their content is padded so the bar covers none of it. */
class BottomNavLayoutListener(private val bottomNav: View, private val binding: ManufacturerItemDetailsBinding) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        bottomNav.viewTreeObserver.removeOnGlobalLayoutListener(this)
        binding.motionLayout.setPadding(0, 0, 0, bottomNav.height)
    }
}
