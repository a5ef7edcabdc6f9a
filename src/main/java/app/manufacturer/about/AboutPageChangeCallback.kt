/*
 * Reacts to each page change in the about pager by logging a screen event labelled by page, then
 * showing or hiding the back, next and got-it buttons for that page. The activity's initialized
 * flag, set on page 0 and cleared on page 1, limits the back button fade-in to a move from page 0
 * to page 1.
 */
package app.manufacturer.about

import androidx.viewpager2.widget.ViewPager2
import analytics.Analytics
import app.analytics.AnalyticsEvent
import app.views.setButtonVisible
import com.app.tgtg.activities.main.fragments.manufacturers.about.ManufacturerAboutActivity

class AboutPageChangeCallback(private val activity: ManufacturerAboutActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        Analytics.trackEvent(
            AnalyticsEvent.SCREEN_ABOUT_MAGIC_PARCEL,
            "Type",
            when (activity.binding.aboutViewPager.currentItem) {
                0 -> {
                    "Introducing_Magic_Parcel"
                }
                1 -> {
                    "Quiz"
                }
                2-> {
                    "Correct_Answer"
                }
                else -> {
                    ""
                }
            }
        )

        when (position) {
            0 -> {
                setButtonVisible(this.activity.binding.btnBack, false)
                activity.initialized = true
            }
            1 -> {
                setButtonVisible(activity.binding.btnBack, true)
                setButtonVisible(activity.binding.btnNext, true)
                setButtonVisible(activity.binding.btnGotIt, false)

                // Fades in only if page 0 was shown since the last fade: going from 0 to 1 fades
                // the button in, but 0, 1, 2, then back to 1 does not.
                if (activity.initialized) {
                    activity.fadeInView(activity.binding.btnBack)
                    activity.initialized = false
                }
            }
            2 -> {
                setButtonVisible(activity.binding.btnGotIt, true)
                setButtonVisible(activity.binding.btnBack, false)
                setButtonVisible(activity.binding.btnNext, false)
                activity.fadeInView(activity.binding.btnGotIt)
            }
            else -> {
                setButtonVisible(activity.binding.btnBack, true)
                setButtonVisible(activity.binding.btnNext, true)
                setButtonVisible(activity.binding.btnGotIt, false)
            }
        }
    }
}
