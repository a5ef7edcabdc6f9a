package app.onboarding2

import androidx.activity.OnBackPressedCallback

import extensions.moveToPreviousPage

/**
 * Enabled from the start, so back presses are always consumed, even on the first page where
 * nothing moves.
 */
class OnboardingBackCallback(val fragment: OnboardingFragment) : OnBackPressedCallback(true) {
    /**
     * Goes back one page unless the first onboarding page is shown.
     */
    override fun handleOnBackPressed() {
        if (fragment.binding!!.onboardingViewPager.currentItem == 0) {
            return
        }
        fragment.binding!!.onboardingViewPager.moveToPreviousPage()
    }

}
