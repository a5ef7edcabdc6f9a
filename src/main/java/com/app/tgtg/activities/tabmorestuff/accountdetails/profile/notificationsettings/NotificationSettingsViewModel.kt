/*
 * Backs the notification settings screen by reading the system notification setting and the user's
 * newsletter flag. On a newsletter toggle it stores the choice, saves the user through the
 * repository and reports analytics.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings

import analytics.Analytics
import analytics.AnalyticsEvent
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModel
import preferences.AppPreferences
import repositories.OrderRepository
import app.userdata.UserDataManager

class NotificationSettingsViewModel(
    val userStore: UserDataManager,
    val userRepository: OrderRepository
) : ViewModel() {

    var pushEnabledShown = false
    var newsletterShown = false

    val analytics = Analytics

    /**
     * Suspends on the repository update, so it must be called from a coroutine. If updateUser
     * throws, the local flag is already set but the tracking event does not run.
     */
    suspend fun updateNewsSwitchChanged(isChecked: Boolean) {
        AppPreferences.usersettings.edit().putBoolean(
            UserDataManager.instance.currentUser.userId + "_reOptInEmailSeen",
            true
        ).apply()

        // This comparison must happen before setWantsNewsletter, or the two values would always
        // match.
        if (isNewsletterOptedIn() != isChecked) {
            analytics.onNewsletterOptInChanged(isChecked)
        }

        userStore.currentUser.setWantsNewsletter(isChecked)
        userRepository.updateUser(userStore.currentUser)

        if (newsletterShown != isChecked) {
            newsletterShown = isChecked
            analytics.trackEvent(
                AnalyticsEvent.ACTION_CHANGE_EMAIL_OPTIN,
                "Answer",
                if (isChecked) "Opt-In" else "Opt_Out"
            )
        }
    }

    fun areNotificationsEnabled2(context: Context) = with(NotificationManagerCompat.from(context)) {
        areNotificationsEnabled()
    }

    fun isNewsletterOptedIn(): Boolean = userStore.currentUser.wantsNewsletter()
}
