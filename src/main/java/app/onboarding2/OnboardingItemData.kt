/*
 * Holds one onboarding page: animation file name, title and body text.
 */
package app.onboarding2

data class OnboardingItemData(val animationFile: String, val title: String, val body: String)
