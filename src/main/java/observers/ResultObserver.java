package observers;

import androidx.lifecycle.Observer;

import com.app.tgtg.R;
import com.app.tgtg.activities.login.LoginActivity;

import navigation.NavigateEvent;

/**
 * Shared observer of a screen's result; {@code kind} selects the screen {@code target} is.
 * Kind 2: LoginActivity's login result, a NavigationEvent that opens the next screen.
 */
public final class ResultObserver implements Observer<Object> {
    public final Object target;
    public final int kind;

    public ResultObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 2: {
                final LoginActivity activity = (LoginActivity) target;
                // Events other than NavigateEvent are ignored.
                if (value instanceof NavigateEvent) {
                    final NavigateEvent event = (NavigateEvent) value;
                    activity.startActivity(event.createIntent(activity));
                    activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left);
                    // The screens below are closed only after the next one has been started.
                    if (event.clearTask) {
                        activity.finishAffinity();
                    }
                }
                break;
            }
        }
    }
}
