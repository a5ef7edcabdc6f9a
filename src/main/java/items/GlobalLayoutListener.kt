package items

import android.view.View
import android.view.ViewTreeObserver
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import databinding.ManufacturerItemDetailsBinding

/**
 * The buy bar of a parcel that can be bought: once laid out, the details are padded clear of it
 * (unless [activity], when given, is finishing).
 */
class GlobalLayoutListener(
    private val bottomNav: View,
    private val binding: ManufacturerItemDetailsBinding,
    private val activity: ManufacturerItemDetailsActivity? = null
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        bottomNav.viewTreeObserver.removeOnGlobalLayoutListener(this)
        if (activity?.isFinishing != true) binding.motionLayout.setPadding(0, 0, 0, bottomNav.height)
    }
}
