/*
 * Decides where the user goes after onboarding and sends that destination as a NavigateEvent on a
 * channel the screen observes. completeOnboarding stores the onboardingCompleted flag before
 * calling navigateNext, while calling navigateNext directly routes the user without storing the
 * flag.
 */
package app.onboarding

import androidx.lifecycle.ViewModel
import app.helpers.HomeAction
import app.userdata.UserDataManager
import com.app.tgtg.activities.locationpicker.LocationPickerActivity
import com.app.tgtg.activities.main.MainActivity
import androidx.lifecycle.ViewModelProvider
import app.navigation.NavigateEvent
import app.navigation.NavigationEventChannel
import preferences.AppPreferences

class OnboardingViewModel(private val skipOnboarding: Boolean, private val alwaysShow: Boolean) : ViewModel() {

    val navigationEvents = NavigationEventChannel()

    /** What the screen observes: where to go once onboarding is done. */
    val event get() = navigationEvents

    /** With the device's location on, onboarding skips the location picker and opens Discover. */
    class Factory(private val isLocationEnabled: Boolean) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            OnboardingViewModel(skipOnboarding = isLocationEnabled, alwaysShow = false) as T
    }

    /** Stores that onboarding was seen, then sends the user on. */
    fun completeOnboarding() {
        AppPreferences.appsettings.edit().putBoolean("onboardingCompleted", true).apply()
        navigateNext()
    }

    fun navigateNext() {

        // Routing happens only for a user with no email or when alwaysShow is set; in every other
        // case no event is sent.
        if (UserDataManager.instance.currentUser.email.isNullOrEmpty() || alwaysShow) {
            // When skipOnboarding is false this opens the location picker flagged as onboarding
            // and new user, and when it is true it opens MainActivity forcing Discover. For
            // example, the Factory with location on gives skipOnboarding true, so a user with no
            // email lands on Discover.
            if (!skipOnboarding)
                navigationEvents.send(
                    NavigateEvent(
                        LocationPickerActivity::class.java, mapOf(
                            "IS_ONBOARDING" to true, "IS_NEW_USER" to true
                        )
                    )
                )
            else navigationEvents.send(
                NavigateEvent(
                    MainActivity::class.java, mapOf(
                        "ACTION" to HomeAction.FORCE_SHOW_DISCOVER
                    )
                )
            )
        }
    }
}
