/*
 * Sends a changed newsletter switch value to be saved by launching a NotificationSettingUpdate
 * coroutine, unless the value matches what the view model already holds.
 */
package app.settings;

import app.helpers.AppHelpers;

import android.widget.CompoundButton;

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsActivity;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final NotificationSettingsActivity activity;

    public SettingsToggleListener(NotificationSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundBtn, boolean checked) {
        NotificationSettingsActivity activity = this.activity;
        AppHelpers.checkParameterNotNull(activity, "this$0");
        // A switch set to the choice the user already has (set back after a refused update) sends nothing.
        if (checked == activity.getViewModel().isNewsletterOptedIn()) return;
        // The coroutine runs in the activity's lifecycle scope, so it is cancelled when the
        // activity is destroyed; CoroutineStart.DEFAULT schedules it at once.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new NotificationSettingUpdate(activity, checked, null));
    }
}
