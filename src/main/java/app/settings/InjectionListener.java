/*
 * Injects a NotificationSettingsActivity through its generated component the first time a context
 * becomes available to it.
 */
package app.settings;

import android.content.Context;

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.notificationsettings.NotificationSettingsActivityInjector;

public final class InjectionListener implements OnContextAvailableListener {
    public final InjectableActivity owner;

    public InjectionListener(InjectableActivity owner) {
        this.owner = owner;
    }

    // Injects the activity once, as soon as its context is available.
    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity owner = this.owner;
        if (!owner.injected) {
            // The flag is set before injecting, so later context callbacks skip this block.
            owner.injected = true;
            // These casts hold only when the owner is a NotificationSettingsActivity whose
            // component is that injector; any other owner throws ClassCastException here.
            NotificationSettingsActivityInjector injector = (NotificationSettingsActivityInjector) owner.generatedComponent();
            NotificationSettingsActivity activity = (NotificationSettingsActivity) owner;
            injector.inject();
        }
    }
}
