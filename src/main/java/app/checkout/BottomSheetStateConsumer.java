/*
 * Runs as the action at the end of an animation: the state it was built with becomes the
 * fragment's current state and is pushed to the view model.
 */
package app.checkout;

import android.animation.Animator;

import app.helpers.AppHelpers;
import functional.Consumer;

public final class BottomSheetStateConsumer
  implements Consumer {
  public final PagerFragment fragment;
  public final int state;

  public BottomSheetStateConsumer(PagerFragment fragment, int state) {
    this.fragment = fragment;
    this.state = state;
  }

  @Override
  public final void accept(Object value) {
    PagerFragment pagerFragment = this.fragment;
    int newState = this.state;
    Animator it = (Animator) value;
    AppHelpers.checkParameterNotNull(pagerFragment, "this$0");
    // SheetBackKeyListener compares this currentState with 1 to choose between stepping back and
    // dismissing.
    pagerFragment.currentState = newState;
    pagerFragment.getViewModel().setState(pagerFragment.currentState);
  }
}
