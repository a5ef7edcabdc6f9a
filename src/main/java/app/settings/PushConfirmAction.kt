package app.settings

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsActivity
import optin.PushAlertPositiveAction

/** The user confirmed: push notifications are switched in the system's settings for this app. */
class PushConfirmAction(activity: NotificationSettingsActivity) : PushAlertPositiveAction(activity)
