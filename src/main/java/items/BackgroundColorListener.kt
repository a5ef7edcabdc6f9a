/*
 * Sets the header container's background as page loading moves on: white while a page load is
 * under way and beige once it finishes.
 */
package items

import androidx.core.content.ContextCompat
import app.databinding.FragmentManufacturerItemsBinding
import app.ui.PageLoadListener
import com.app.tgtg.R

class BackgroundColorListener(val binding: FragmentManufacturerItemsBinding, val fragment: ManufacturerItemsFragment) :
    PageLoadListener {
    /**
     * Colours are resolved through the fragment's requireContext, so this throws if the fragment
     * is no longer attached when the callback arrives.
     */
    override fun onPageStarted() {
        binding.headerContainer.setBackgroundColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.white
            )
        )
    }

    override fun onPageFinished() {
        binding.headerContainer.setBackgroundColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.background_beige
            )
        )
    }
}
