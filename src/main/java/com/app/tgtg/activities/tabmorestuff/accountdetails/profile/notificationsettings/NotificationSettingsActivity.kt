/*
 * Notification preferences screen with two switches, one for push notifications and one for the
 * newsletter. onCreate hides the push row unless the stored Google Play flag is true, and records
 * the currently shown push and newsletter states in the view model. Each onResume compares that
 * recorded push state with the system setting and logs an analytics event when it changed. It then
 * syncs the switches and the user's push flag to the real values, and only after that attaches the
 * toggle listeners.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings

import analytics.AnalyticsEvent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.app.tgtg.R
import databinding.NotificationSettingsBinding
import androidx.core.content.res.ResourcesCompat
import app.helpers.AppInfoUtils
import preferences.AppPreferences
import app.settings.InjectableActivity
import app.settings.PushNotificationToggleListener
import app.settings.SettingsToggleListener

class NotificationSettingsActivity : InjectableActivity() {
    val viewModel by viewModels<NotificationSettingsViewModel>()

    @JvmField
    var hasResumedOnce = true

    lateinit var binding: NotificationSettingsBinding

    companion object {
        const val INITIAL_VALUE = 0
    }

    public override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NotificationSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AppInfoUtils.setStatusBarColor(window, this, android.R.color.white)

        val typeface: Typeface = ResourcesCompat.getFont(this, R.font.gilroy_black)!!
        binding.newsletterSwitch.typeface = typeface
        binding.notificationsSwitch.typeface = typeface

        // The flag defaults to false, so the push row stays hidden until the preference has been
        // written as true.
        if (!AppPreferences.appsettings.getBoolean("_googlePlayAvailable", false)) {
            binding.tvPushNotifications.visibility = View.GONE
            binding.notificationsSwitch.visibility = View.GONE
        } else {
            binding.tvPushNotifications.visibility = View.VISIBLE
            binding.notificationsSwitch.visibility = View.VISIBLE
        }

        viewModel.pushEnabledShown = viewModel.areNotificationsEnabled2(this)
        viewModel.newsletterShown = viewModel.isNewsletterOptedIn()
        onContentReady()
    }

    override fun onResume() {
        super.onResume()

        binding.toolbar.tvTitle.setText(R.string.notification_settings_toolbar_title)

        // Detects changes made outside the app. For example, pushEnabledShown is false from
        // onCreate, the user enables notifications in system settings and returns, so the new true
        // value differs, the field becomes true and one Opt-In event is tracked.
        if (viewModel.pushEnabledShown != viewModel.areNotificationsEnabled2(this)) {
            viewModel.pushEnabledShown = viewModel.areNotificationsEnabled2(this)
            viewModel.analytics.trackEvent(
                    AnalyticsEvent.ACTION_CHANGE_PUSH_OPTIN,
                    "Answer",
                    if (viewModel.areNotificationsEnabled2(this)) "Opt-In" else "Opt_Out"
            )
        }

        binding.notificationsSwitch.isChecked = viewModel.areNotificationsEnabled2(this)
        binding.newsletterSwitch.isChecked = viewModel.isNewsletterOptedIn()

        // Update new push notif flag, if it changed without knowledge of the app (e.g. user changes
        // it in OS settings)
        viewModel.areNotificationsEnabled2(baseContext).let {
            if (it != viewModel.userStore.currentUser.wantsPushNotifications()) {
                viewModel.analytics.onPushOptInChanged(it)
            }
            viewModel.userStore.currentUser.setWantsPushNotifications(it)
        }

        binding.toolbar.btnBack.setOnClickListener {
            AppInfoUtils.hideKeyboard(this)
            onBackPressed()
        }

        // These listeners are set after the isChecked writes above, so on the first resume those
        // writes reach no listener.
        binding.newsletterSwitch.setOnCheckedChangeListener(SettingsToggleListener(this))
        binding.notificationsSwitch.setOnCheckedChangeListener(PushNotificationToggleListener(this))
    }
}
