/*
 * Click listener shared between views through a mode: 0 switches the sheet mode to 1, and any
 * other value switches the view mode to 2.
 */
package app.checkout;

import android.view.View;

import app.helpers.AppHelpers;

public final class SheetClickListener
  implements View.OnClickListener {
  public final int mode;
  public final PagerFragment fragment;

  public SheetClickListener(PagerFragment fragment, int mode) {
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch(this.mode) {
      case 0:
        PagerFragment pagerFragment = this.fragment;
        AppHelpers.checkParameterNotNull(pagerFragment, "this$0");
        pagerFragment.setSheetMode(1);
        break;
      default:
      pagerFragment = this.fragment;
      AppHelpers.checkParameterNotNull(pagerFragment,"this$0");
      pagerFragment.setViewMode(2);
    }
  }
}
