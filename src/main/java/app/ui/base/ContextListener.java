/*
 * Runs one-time injection for a HiltBaseActivity when its context becomes available. The
 * activity's injected flag guards against repeats, so later context callbacks do nothing.
 */
package app.ui.base;

import android.content.Context;

import com.app.tgtg.activities.itemview.ItemViewActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContextListener implements OnContextAvailableListener {
    public final HiltBaseActivity activity;

    public ContextListener(HiltBaseActivity hiltBaseActivity) {
        this.activity = hiltBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltBaseActivity hiltActivity = this.activity;
        // The flag is set before injecting, so an inject that throws still leaves it true, and
        // this listener will not try again.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            // generatedComponent creates the component manager on first use. Its component is used
            // here through the Injector interface.
            Injector injector = (Injector) hiltActivity.generatedComponent();
            // the cast throws if this activity is not an ItemViewActivity
            ItemViewActivity itemViewActivity = (ItemViewActivity) hiltActivity;
            injector.inject();
        }
    }
}
