package app.settings

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsActivity

/** The user kept the setting: the switch shows the system's state again. */
open class PushCancelAction(private val activity: NotificationSettingsActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.notificationsSwitch.isChecked = activity.viewModel.areNotificationsEnabled2(activity)
    }
}
