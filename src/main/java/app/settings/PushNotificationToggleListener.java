/*
 * Reacts to the user changing the push notification switch by opening a confirmation popup whose
 * confirm, cancel and dismiss actions each get the activity to act on.
 */
package app.settings;

import app.helpers.AppHelpers;

import android.widget.CompoundButton;

import com.app.tgtg.R;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsActivity;

import app.ui.ConfirmPopup;

public final class PushNotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final NotificationSettingsActivity activity;

    public PushNotificationToggleListener(NotificationSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundBtn, boolean isChecked) {
        NotificationSettingsActivity activity = this.activity;
        AppHelpers.checkParameterNotNull(activity, "this$0");
        // Only user presses ask for confirmation, not programmatic changes.
        if (compoundBtn.isPressed()) {
            activity.hasResumedOnce = true;
            ConfirmPopup popup = new ConfirmPopup(activity);
            // The popup has no title; only the description and button texts are set, all from
            // string resources.
            popup.title = null;
            popup.setDescription(R.string.notification_settings_push_notifications_body);
            popup.setPositiveText(R.string.notification_settings_push_notifications_confirm_button);
            popup.positiveAction = new PushConfirmAction(activity);
            popup.setNegativeText(R.string.notification_settings_push_notifications_cancel_button);
            popup.negativeAction = new PushCancelAction(activity);
            popup.dismissListener = new PushDismissAction(activity);
            // buildPopup is called last, after every text and action is set, so the popup is built
            // with all of them.
            popup.buildPopup();
        }
    }
}
