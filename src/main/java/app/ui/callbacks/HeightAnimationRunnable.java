/*
 * Animates a sold-out module container's height over 250 ms, posted to the UI thread by
 * DeferredAction.
 */
package app.ui.callbacks;

import app.helpers.AppInfoUtils;
import app.ui.views.AnimatorUpdateCallbacks;

import android.animation.ValueAnimator;

import com.app.tgtg.activities.itemview.modules.SoldOutStateModuleView;

public final class HeightAnimationRunnable implements Runnable {

    @Override
    public final void run() {
        SoldOutStateModuleView moduleView = this.moduleView;
        boolean expanded = this.expanded;
        // Both heights read below are the current container height; requestLayout only schedules a
        // new layout pass.
        moduleView.binding.root.requestLayout();
        int startHeight = moduleView.binding.container.getHeight();
        int sizeWithButton = moduleView.binding.container.getHeight();
        int sizeWithoutButton = AppInfoUtils.dpToPx(62);
        // A true flag subtracts 62 dp, false adds it: with a 300 px container and dpToPx(62)
        // giving 186, true animates 300 to 114 and false 300 to 486.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(new int[]{startHeight, expanded ? sizeWithButton - sizeWithoutButton : sizeWithButton + sizeWithoutButton});
        valueAnimator.addUpdateListener(new AnimatorUpdateCallbacks(moduleView, 2));
        valueAnimator.addListener(new HeightAnimationListener(expanded, moduleView));
        // A true flag delays the start by 250 ms, false by 100 ms.
        valueAnimator.setStartDelay(expanded ? 250L : 100L);
        valueAnimator.setDuration(250L);
        valueAnimator.start();
    }


    public HeightAnimationRunnable(SoldOutStateModuleView moduleView, boolean expanded) {
        this.moduleView = moduleView;
        this.expanded = expanded;
    }

    public final SoldOutStateModuleView moduleView;
    public final boolean expanded;
}
