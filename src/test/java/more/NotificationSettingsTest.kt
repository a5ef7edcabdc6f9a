/*
 * Drives the notification settings screen, opened from the profile, against the stub server held
 * by ServerRule. The single test runs as one sequence. First the newsletter switch is turned off
 * and the server's user follows. Then the users are cleared from server state, so the next update
 * is refused and the switch is set back. Last, the push switch's confirmation popup leads to the
 * system notification settings. Later checks depend on earlier steps: the expected count of two
 * update posts is the accepted opt-out plus the refused one.
 */
package more

import android.os.Looper
import android.provider.Settings
import android.widget.Button
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import preferences.AppPreferences
import testing.ServerRule
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {
    @get:Rule
    val rule = ServerRule()

    @Test
    fun fromTheProfileTheSwitchesChangeTheUserAndARefusalSetsTheNewsletterBackOnce() {
        // Written with commit rather than apply, so the value is stored synchronously before the
        // screen is opened.
        AppPreferences.appsettings.edit().putBoolean("_googlePlayAvailable", true).commit()
        val activity = openFromProfile<NotificationSettingsActivity>(R.id.notificationSettings)
        val switch = activity.binding.newsletterSwitch
        assertTrue(switch.isChecked)

        switch.performClick()
        // The switch change reaches the server on another thread, so the wait polls user 1001's
        // server state rather than asserting straight after the click.
        waitFor { !rule.server.state.users.first { it.userId == "1001" }.wantsNewsletter() }
        assertFalse(activity.viewModel.isNewsletterOptedIn())
        assertTrue(AppPreferences.usersettings.getBoolean("1001_reOptInEmailSeen", false))

        // With the user gone from the server the update is refused: one error, the switch set back, nothing more sent.
        synchronized(rule.server.state) { rule.server.state.users.clear() }
        // The toasts already shown are counted first, so the wait looks for a new toast and not
        // one left by an earlier step.
        val toasts = ShadowToast.shownToastCount()
        switch.performClick()
        waitFor { ShadowToast.shownToastCount() > toasts }
        // The short sleep and the idle let anything posted after the error toast run on the main
        // looper, so the switch state and request count below are final.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.default_error_msg), ShadowToast.getTextOfLatestToast())
        assertFalse(switch.isChecked)
        // A third post here would mean that setting the switch back sent an update of its own.
        assertEquals(2, rule.server.requests.count { it == "POST /api/user/v1/update" })

        // Push opt-out asks first, then opens the system settings; the switch shows the setting as it is.
        val push = activity.binding.notificationsSwitch
        assertTrue(push.isChecked)
        // Set by hand because performClick does not set the pressed state itself.
        push.isPressed = true
        push.performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        popup.contentView.findViewById<Button>(R.id.btnPositive)!!.performClick()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // Still checked, because the system setting it reflects is never changed here.
        assertTrue(push.isChecked)
    }
}
