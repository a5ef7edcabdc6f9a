package app.onboarding2

import analytics.AnalyticsEvent

import androidx.viewpager2.widget.ViewPager2

import viewutils.show

class OnboardingPageChangeCallback(val fragment: OnboardingFragment) : ViewPager2.OnPageChangeCallback() {
    /**
     * Called when a new page is selected, helping to manage UI changes based on the selected page.
     */
    override fun onPageSelected(position: Int) {
        // The event is tracked before the buttons change and uses the page name, not the position.
        fragment.eventTrackingManager.trackEvent(
            AnalyticsEvent.SCREEN_ONBOARDING,
            "Source",
            fragment.getCurrentPageName()
        )
        when (position) {
            0 -> {
                // Hide the Back button on the first page
                fragment.binding!!.btnBack.show(false)
                fragment.shouldAnimate = true
            }

            // Position 3 is treated as the last page; positions 1 and 2 use the branch below.
            3 -> {
                // Hide Skip button and show Got it button at the last page
                fragment.binding!!.btnSkip.show(false)
                fragment.binding!!.btnGotIt.show(true)
                fragment.fadeInView(fragment.binding!!.btnGotIt)
            }

            else -> {
                // Reset buttons to normal at intermediate pages
                fragment.binding!!.btnSkip.show(true)
                fragment.binding!!.btnBack.show(true)
                fragment.binding!!.btnGotIt.show(false)

                // The Back button fades in only on the first arrival at page 1 after page 0, since
                // page 0 resets shouldAnimate.
                if (position == 1 && fragment.shouldAnimate) {
                    fragment.fadeInView(fragment.binding!!.btnBack)
                    fragment.shouldAnimate = false
                }
            }
        }
    }

}
