/*
 * Handles Adyen's answer on whether Google Pay is available. If it is available and the
 * configuration is a Google Pay one, it creates a GooglePayComponent, stores it on the fragment
 * and opens the Google Pay screen with request code 1245. Any exception there is logged, and a
 * generic error toast is shown if the fragment still has a context. In every other case the
 * loading popup is hidden and an ErrorDialog for an unsupported card is shown.
 */
package app.checkout;

import android.os.Bundle;
import android.widget.Toast;

import com.adyen.checkout.components.ComponentAvailableCallback;
import com.adyen.checkout.components.base.Configuration;
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;
import com.adyen.checkout.googlepay.GooglePayComponent;
import com.adyen.checkout.googlepay.GooglePayConfiguration;
import com.app.tgtg.R;

import app.helpers.AppHelpers;
import app.helpers.AppInfoUtils;
import app.ui.ErrorDialog;
import app.ui.LoadingPopup;

public final class GooglePayAvailabilityCallback2
  implements ComponentAvailableCallback {
  public final PaymentComponentFragment fragment;

  @Override
  public final void onAvailabilityResult(
    boolean isAvailable, PaymentMethod paymentMethod, Configuration configuration) {
    PaymentComponentFragment fragment = this.fragment;
    // A null configuration stays null after the cast, and the branch below treats it as not
    // available.
    GooglePayConfiguration googlePayConfig = (GooglePayConfiguration) configuration;
    AppHelpers.checkParameterNotNull(fragment, "this$0");
    AppHelpers.checkParameterNotNull(paymentMethod, "paymentMethod");
    if (isAvailable && googlePayConfig != null) {
      try {
        fragment.googlePayComponent = GooglePayComponent.PROVIDER.get(fragment.requireActivity(), paymentMethod, googlePayConfig);
        GooglePayComponent component = fragment.googlePayComponent;
        AppHelpers.requireNotNull(component);
        component.startGooglePayScreen(fragment.requireActivity(), 1245);
      } catch (Exception e) {
        AppInfoUtils.logException(e);
        // requireContext throws when the fragment is detached, so the toast is shown only while a
        // context exists.
        if (fragment.getContext() != null) {
          Toast.makeText(fragment.requireContext(), R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show();
        }
      }
    }
    else{
      // The dialog gets string resource ids, not text, under the keys "title" and "message".
      Bundle bundle = new Bundle();
      bundle.putInt("title", R.string.payment_error_title_card_not_supported);
      bundle.putInt("message", R.string.payment_error_description_card_not_supported);
      LoadingPopup loadingPopup = fragment.loadingPopup;
      if (loadingPopup != null) {
        loadingPopup.hide();
      }
      ErrorDialog errorDialog = new ErrorDialog();
      errorDialog.setArguments(bundle);
      errorDialog.show(fragment.getChildFragmentManager(), "error_view");
    }
  }

  public GooglePayAvailabilityCallback2(PaymentComponentFragment fragment) {
    this.fragment = fragment;
  }
}
