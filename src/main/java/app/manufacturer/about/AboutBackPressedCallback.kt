/*
 * Handles back presses on the about pager: on page 0 it finishes the activity, otherwise it moves
 * the pager one page back.
 */
package app.manufacturer.about

import androidx.activity.OnBackPressedCallback
import app.helpers.AppInfoUtils
import com.app.tgtg.activities.main.fragments.manufacturers.about.ManufacturerAboutActivity

class AboutBackPressedCallback(private val activity: ManufacturerAboutActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (activity.binding.aboutViewPager.currentItem == 0) {
            activity.finish()
        } else {
            AppInfoUtils.previousPage(activity.binding.aboutViewPager)
        }
    }
}
