/*
 * Reacts only to the end of the sold-out module's height animation, by asking the module view to
 * lay out again; the other animator events are ignored.
 */
package app.ui.callbacks;

import android.animation.Animator;

import com.app.tgtg.activities.itemview.modules.SoldOutStateModuleView;

/** Ends the sold-out module's height animation: the module lays out again at its new height. */
public final class HeightAnimationListener implements Animator.AnimatorListener {
    public final boolean expanded;
    public final SoldOutStateModuleView moduleView;

    public HeightAnimationListener(boolean expanded, SoldOutStateModuleView moduleView) {
        this.expanded = expanded;
        this.moduleView = moduleView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        moduleView.requestLayout();
    }

    /**
     * ValueAnimator.cancel also calls onAnimationEnd afterwards, so a cancelled animation still
     * triggers the relayout.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
