package app.settings

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsActivity

/**
 * The popup closed, by a button or otherwise: until the system setting changes the switch shows
 * the system's state; onResume picks up a change made in the settings.
 */
class PushDismissAction(activity: NotificationSettingsActivity) : PushCancelAction(activity)
