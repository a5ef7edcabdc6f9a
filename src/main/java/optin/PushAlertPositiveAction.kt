package optin

import android.content.Intent
import android.provider.Settings
import com.app.tgtg.activities.login.optin.OptInActivity

/** The push alert's positive button: opens the system's notification settings of the app. */
class PushAlertPositiveAction(private val activity: OptInActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        )
    }
}
