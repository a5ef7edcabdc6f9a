package app.settings

import android.widget.Toast
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Sends the newsletter switch's new state to the server. When the update fails the switch goes
 * back to the opt-in the user still has, with a message.
 */
class NotificationSettingUpdate(
    private val activity: NotificationSettingsActivity,
    private val checked: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            activity.viewModel.updateNewsSwitchChanged(checked)
        } catch (e: Exception) {
            activity.viewModel.userStore.currentUser.setWantsNewsletter(!checked)
            activity.binding.newsletterSwitch.isChecked = !checked
            Toast.makeText(activity, R.string.default_error_msg, Toast.LENGTH_SHORT).show()
        }
    }
}
