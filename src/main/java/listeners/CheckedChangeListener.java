package listeners;

import android.widget.CompoundButton;

import com.app.tgtg.activities.login.email.EmailAccessActivity;

import preferences.AppPreferences;

/**
 * Shared checked-change listener; {@code kind} selects the screen {@code target} is.
 * Kind 0: EmailAccessActivity's mail consent box; the choice is kept for the account being signed in.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public CheckedChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            case 0: {
                final EmailAccessActivity activity = (EmailAccessActivity) target;
                AppPreferences.appsettings.edit().putBoolean("emailMarketingConsent", isChecked).apply();
                break;
            }
        }
    }
}
