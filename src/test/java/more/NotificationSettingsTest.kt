package more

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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.AppPreferences
import testing.ServerRule
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {
    @get:Rule
    val rule = ServerRule()

    @Test
    fun newsletterSwitchChangesTheUserOnTheServer() {
        val activity = Robolectric.buildActivity(NotificationSettingsActivity::class.java).setup().get()
        val switch = activity.binding.newsletterSwitch
        assertTrue(switch.isChecked)

        switch.performClick()
        waitFor { !rule.server.state.users.first { it.userId == "1001" }.wantsNewsletter() }
        assertFalse(activity.viewModel.isNewsletterOptedIn())
        assertTrue(AppPreferences.usersettings.getBoolean("1001_reOptInEmailSeen", false))
    }

    @Test
    fun pushOptOutAsksFirstThenOpensTheSystemSettings() {
        AppPreferences.appsettings.edit().putBoolean("_googlePlayAvailable", true).commit()
        val activity = Robolectric.buildActivity(NotificationSettingsActivity::class.java).setup().get()
        val switch = activity.binding.notificationsSwitch
        assertTrue(switch.isChecked)

        switch.isPressed = true
        switch.performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        popup.contentView.findViewById<Button>(R.id.btnPositive)!!.performClick()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // Until the system setting changes, the switch shows it as it is.
        assertTrue(switch.isChecked)
    }
}
