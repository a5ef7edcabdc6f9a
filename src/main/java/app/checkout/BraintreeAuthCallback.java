/*
 * Handles the Braintree Google Pay result for a payment fragment. An error reports a failed
 * authorization. A nonce is wrapped in an AuthorizationPayload tagged
 * "braintreeAuthorizationPayload", together with the view model's payment type name, and
 * submitted. The two checks are separate, so a call that carries both an error and a nonce does
 * both. b reports a payment error when it gets an exception.
 */
package app.checkout;

import com.app.tgtg.model.remote.order.AuthorizationPayload;
import com.app.tgtg.model.remote.payment.PaymentMethods;
import com.app.tgtg.model.remote.payment.PaymentType;
import com.braintreepayments.api.GooglePayOnActivityResultCallback;
import com.braintreepayments.api.PaymentMethodNonce;

import app.helpers.AppHelpers;

public final class BraintreeAuthCallback
  implements GooglePayOnActivityResultCallback {
  public final PaymentComponentFragment fragment;

  @Override
  public final void onResult(PaymentMethodNonce result, Exception e) {
    PaymentComponentFragment paymentFragment = this.fragment;
    AppHelpers.checkParameterNotNull(paymentFragment, "this$0");
    if (e != null) {
      paymentFragment.onAuthorizationFailed();
    }

    if (result != null) {
      PaymentMethods paymentMethods = paymentFragment.getViewModel().getPaymentMethods();
      // The type name stays null when the view model has no payment methods or no payment type,
      // and the payload is still submitted.
      String paymentTypeName = null;
      if (paymentMethods != null) {
        PaymentType paymentType = paymentMethods.getPaymentType();
        if (paymentType != null) {
          paymentTypeName = paymentType.name();
        }
      }

      String nonce = result.getString();
      paymentFragment.submitAuthorizationPayload(new AuthorizationPayload(null, null, false, paymentTypeName, "braintreeAuthorizationPayload", null, null, null, nonce, null, null));
    }

  }

  public final void b(Exception e) {
    PaymentComponentFragment paymentFragment = this.fragment;
    AppHelpers.checkParameterNotNull(paymentFragment, "this$0");
    if (e != null) {
      paymentFragment.onPaymentError();
    }
  }

  public BraintreeAuthCallback(PaymentComponentFragment fragment) {
    this.fragment = fragment;
  }
}
