/*
 * Runs as the action at the end of an animation and swaps two views in the pager sheet. The
 * current view is hidden, the next one is shown fully transparent, the sheet is expanded if it has
 * a behavior, and the next view fades in over 200 ms. Only when that fade ends does
 * BottomSheetStateConsumer write the target state to the fragment and the view model.
 */
package app.checkout;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import common.AnimationEndListener;
import app.helpers.AppHelpers;
import functional.Consumer;

public final class ViewSwapConsumer
  implements Consumer {
  public final View curView;
  public final View nextView;
  public final PagerFragment fragment;
  public final int state;
  public ViewSwapConsumer(View curView, View nextView, PagerFragment fragment, int state) {
    this.curView = curView;
    this.nextView = nextView;
    this.fragment = fragment;
    this.state = state;
  }

  @Override
  public final void accept(Object value) {
    View current = this.curView;
    View other = this.nextView;
    PagerFragment pagerFragment = this.fragment;
    int targetState = this.state;
    Animator it = (Animator) value;
    AppHelpers.checkParameterNotNull(current, "$curView");
    AppHelpers.checkParameterNotNull(other, "$nextView");
    AppHelpers.checkParameterNotNull(pagerFragment, "this$0");
    current.setVisibility(View.GONE);
    // Alpha is set to 0 before the view is made visible, so it does not flash at full opacity
    // before the fade.
    other.setAlpha(0.0F);
    other.setVisibility(View.VISIBLE);
    BottomSheetBehavior<View> bottomSheetBehavior = pagerFragment.bottomSheetBehavior;
    // The behavior stays null until BottomSheetShowListener has run; in that case the expansion is
    // skipped and the fade still happens.
    if (bottomSheetBehavior != null) {
      bottomSheetBehavior.setState(3);
    }

    ViewPropertyAnimator fadeIn = other.animate()
      .alpha(1.0F)
      .setDuration(200L);
    AnimationEndListener endListener = new AnimationEndListener();
    // store the new state once the fade-in has finished
    endListener.action = new BottomSheetStateConsumer(pagerFragment, targetState);
    fadeIn.setListener(endListener).start();
  }
}
