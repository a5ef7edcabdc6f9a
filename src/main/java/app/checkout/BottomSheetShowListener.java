/*
 * Runs when the pager fragment's dialog appears: it finds the Material bottom sheet view in that
 * dialog, stores its BottomSheetBehavior on the fragment and sets it up. The sheet is set not to
 * fit its contents, gets a tiny half-expanded ratio, is expanded, and gets a SheetStateCallback
 * bound to the same fragment. If there is no dialog or no sheet view, nothing changes.
 */
package app.checkout;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.app.tgtg.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.helpers.AppHelpers;

public final class BottomSheetShowListener
  implements DialogInterface.OnShowListener {
  public final PagerFragment fragment;

  public BottomSheetShowListener(PagerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onShow(DialogInterface dialogInterface) {
    PagerFragment pagerFragment = this.fragment;
    AppHelpers.checkParameterNotNull(pagerFragment, "this$0");
    Dialog dialog = pagerFragment.getDialog();
    View view;
    if (dialog == null) {
      view = null;
    } else {
      view = dialog.findViewById(R.id.design_bottom_sheet);
    }
    if (view != null) {
      BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(view);

      // The behavior is kept on the fragment before it is set up, so that ViewSwapConsumer and the
      // callback later read this same instance.
      pagerFragment.bottomSheetBehavior = behavior;
      AppHelpers.requireNotNull(behavior);
      behavior.setFitToContents(false);
      behavior = pagerFragment.bottomSheetBehavior;
      AppHelpers.requireNotNull(behavior);
      // A ratio of 0.0001 puts the half-expanded stop at 0.01% of the parent height.
      behavior.setHalfExpandedRatio(1.0E-4F);
      behavior = pagerFragment.bottomSheetBehavior;
      AppHelpers.requireNotNull(behavior);
      // State 3 is BottomSheetBehavior's expanded state.
      behavior.setState(3);
      behavior = pagerFragment.bottomSheetBehavior;
      AppHelpers.requireNotNull(behavior);
      behavior.addBottomSheetCallback(new SheetStateCallback(pagerFragment));
    }

  }
}
