package app.ui.callbacks;

import app.handlers.FlagHandler;
import app.helpers.AppInfoUtils;

import android.app.Activity;
import android.content.Context;

import com.app.tgtg.activities.itemview.modules.SoldOutStateModuleView;

/**
 * The index picks the branch and the expected runtime type of target. Any index other than 0
 * treats target as a FlagHandler.
 */
public final class DeferredAction implements Runnable {

    // selects which action this runnable performs
    public final int index;
    public final Object target;
    public final boolean flag;

    public DeferredAction(Object target, boolean flag, int index) {
        this.index = index;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0: {
                SoldOutStateModuleView moduleView = (SoldOutStateModuleView) target;
                boolean expanded = flag;
                Context context = moduleView.getContext();
                Activity activity = AppInfoUtils.findActivity(context);
                // With no Activity behind the view's context, nothing is animated.
                if (activity != null) {
                    // Posted to the UI thread because run() may execute on another thread.
                    activity.runOnUiThread(new HeightAnimationRunnable(moduleView, expanded));
                }
                return;
            }
            default: {
                FlagHandler handler = (FlagHandler) target;
                handler.handle(flag);
                return;
            }
        }
    }

}
