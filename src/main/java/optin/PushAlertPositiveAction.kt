package optin

import android.app.Activity
import android.content.Intent
import android.provider.Settings

/** The push alert's positive button: opens the system's notification settings of the app. */
open class PushAlertPositiveAction(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        )
    }
}
