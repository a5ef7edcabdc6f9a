package app.settings

import android.content.Intent
import android.provider.Settings
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsActivity

/** The user confirmed: push notifications are switched in the system's settings for this app. */
class PushConfirmAction(private val activity: NotificationSettingsActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        )
    }
}
