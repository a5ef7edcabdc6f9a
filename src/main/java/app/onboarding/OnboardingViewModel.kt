package app.onboarding

import androidx.lifecycle.ViewModel
import app.helpers.HomeAction
import app.userdata.UserDataManager
import com.app.tgtg.activities.locationpicker.LocationPickerActivity
import com.app.tgtg.activities.main.MainActivity
import app.navigation.NavigateEvent
import app.navigation.NavigationEventChannel

class OnboardingViewModel(private val skipOnboarding: Boolean, private val alwaysShow: Boolean) : ViewModel() {

    val navigationEvents = NavigationEventChannel()

    fun navigateNext() {

        // A navigation event is sent only when the user has no email or alwaysShow is set;
        // otherwise this does nothing.
        if (UserDataManager.instance.getUser().email.isNullOrEmpty() || alwaysShow) {
            // skipOnboarding sends the user to MainActivity with discover forced, instead of the
            // location picker.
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
