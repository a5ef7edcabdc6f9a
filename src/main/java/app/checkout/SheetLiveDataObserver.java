/*
 * Observer for the pager fragment, with the handler chosen by mode. In mode 0, a true value opens
 * an animated, non-focusable ConfirmPopup anchored to the fragment's view, with the generic error
 * title and an OK button that runs RetryAction; false does nothing. Any other mode ignores the
 * value, hides the loading popup and dismisses the sheet.
 */
package app.checkout;

import android.view.View;

import androidx.lifecycle.Observer;

import com.app.tgtg.R;

import app.helpers.AppHelpers;
import app.ui.ConfirmPopup;
import app.ui.LoadingPopup;

public final class SheetLiveDataObserver
  implements Observer {
  public final int mode;
  public final PagerFragment fragment;

  public SheetLiveDataObserver(PagerFragment fragment, int mode) {

    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object value) {
    switch(this.mode) {
      case 0:
        PagerFragment pagerFragment = this.fragment;
        Boolean it = (Boolean)value;
        AppHelpers.checkParameterNotNull(pagerFragment, "this$0");
        // In mode 0 the value must not be null, because it is unboxed on the next line.
        AppHelpers.requireNotNullNamed(it, "it");
        if (it.booleanValue()) {
          ConfirmPopup popup = new ConfirmPopup(pagerFragment.requireActivity());
          popup.setTitle(R.string.generic_err_undefined_error);
          popup.setPositiveText(android.R.string.ok);
          popup.setFocusable(false);
          popup.setAnimated(true);
          View anchor = pagerFragment.requireView();
          AppHelpers.requireNotNullNamed(anchor, "requireView()");
          popup.setAnchorView(anchor);
          popup.positiveAction = new RetryAction(pagerFragment);
          popup.buildPopup();
        }
        break;
      default:
        pagerFragment = this.fragment;
        it = (Boolean)value;
        AppHelpers.checkParameterNotNull(pagerFragment, "this$0");
        LoadingPopup loadingPopup = pagerFragment.loadingPopup;
        if (loadingPopup != null) {
          loadingPopup.hide();
        }

        // The loading popup is hidden first so that it does not stay on screen after the sheet is
        // gone.
        pagerFragment.dismissSheet();
        break;
    }
  }
}
