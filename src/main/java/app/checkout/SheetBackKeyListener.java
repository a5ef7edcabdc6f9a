/*
 * Handles the back key on the pager dialog. On back, it hides the loading popup. Past the first
 * state it steps back, refreshes the toolbar and makes the dialog not cancelable. Otherwise it
 * sets the view model's backState to 1 and dismisses. Only back is consumed; every other key
 * returns false so the dialog's default handling goes on.
 */
package app.checkout;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.helpers.AppHelpers;
import app.ui.LoadingPopup;

public final class SheetBackKeyListener
  implements DialogInterface.OnKeyListener {
  public final PagerFragment fragment;

  public SheetBackKeyListener(PagerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
    PagerFragment pagerFragment = this.fragment;
    AppHelpers.checkParameterNotNull(pagerFragment, "this$0");
    // Ignoring ACTION_DOWN means one press acts once, on release, and not twice.
    if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
      if (keyCode == KeyEvent.KEYCODE_BACK) {
        LoadingPopup loadingPopup = pagerFragment.loadingPopup;
        if (loadingPopup != null) {
          loadingPopup.hide();
        }

        // For example, currentState 2 steps back, while 1 or 0 dismisses the sheet.
        if (pagerFragment.currentState > 1) {
          pagerFragment.showPreviousState(true);
          pagerFragment.updateToolbar(true);
          pagerFragment.setDialogCancelable(false);
        } else {
          pagerFragment.getViewModel().backState = 1;
          pagerFragment.dismiss();
        }

        return true;
      }
    }

    return false;
  }
}
