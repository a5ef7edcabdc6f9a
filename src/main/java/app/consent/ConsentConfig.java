package app.consent;

import android.app.Activity;
import android.content.Intent;

import app.helpers.HomeAction;
import com.app.tgtg.activities.main.MainActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentActivity;

/**
 * Consent module of the singleton component; BaseApplication creates it. It also decides what
 * follows a confirmed location: during first run the favourite prompt or the tracking consent,
 * otherwise the result for the screen that opened the picker.
 */
public final class ConsentConfig {
    /** The favourite prompt screen (named as the manifest names it: it comes in with the login screens). */
    public void showPrompt(Activity activity) {
        activity.startActivity(new Intent().setClassName(activity, "com.app.tgtg.activities.login.favouritePrompt.SyleTraActivity"));
    }

    /** The consent screen, over Discover (as after the favourite prompt), where the first run goes on once it is answered. */
    public void showConsent(Activity activity) {
        activity.startActivities(new Intent[] {
                new Intent(activity, MainActivity.class).putExtra("ACTION", HomeAction.FORCE_SHOW_DISCOVER),
                new Intent(activity, TrackingConsentActivity.class)});
    }

    public void showDefault(Activity activity) {
        activity.setResult(Activity.RESULT_OK);
    }
}
