package app.checkout;

import com.app.tgtg.model.remote.order.AuthorizationPayload;
import com.app.tgtg.model.remote.payment.PaymentMethods;
import com.app.tgtg.model.remote.payment.PaymentType;
import com.braintreepayments.api.o1_2;
import com.braintreepayments.api.p1_2;

import app.helpers.AppHelpers;

/**
 * Braintree callbacks for the authorization result and for payment errors.
 */
public final class BraintreeAuthCallback
  implements p1_2 {
  public final PaymentComponentFragment fragment;

  @Override
  public final void a(o1_2 result, Exception e) {
    PaymentComponentFragment paymentFragment = this.fragment;
    PaymentComponentFragment.Companion companion = PaymentComponentFragment.COMPANION;
    AppHelpers.checkParameterNotNull(paymentFragment, "this$0");
    // There is no return here, so a result that arrives alongside an error is still submitted.
    if (e != null) {
      paymentFragment.onAuthorizationFailed();
    }

    if (result != null) {
      PaymentMethods paymentMethods = paymentFragment.getViewModel().getPaymentMethods();
      // Stays null when either the payment methods or their type are missing.
      String paymentTypeName = null;
      if (paymentMethods != null) {
        PaymentType paymentType = paymentMethods.getPaymentType();
        if (paymentType != null) {
          paymentTypeName = paymentType.name();
        }
      }

      String nonce = result.a;
      paymentFragment.submitAuthorizationPayload(new AuthorizationPayload(null, null, false, paymentTypeName, "braintreeAuthorizationPayload", null, null, null, nonce, null, null, 1763, null));
    }

  }

  /**
   * Does nothing when called with a null exception.
   */
  public final void b(Exception e) {
    PaymentComponentFragment paymentFragment = this.fragment;
    PaymentComponentFragment.Companion companion = PaymentComponentFragment.COMPANION;
    AppHelpers.checkParameterNotNull(paymentFragment, "this$0");
    if (e != null) {
      paymentFragment.onPaymentError();
    }
  }

  public BraintreeAuthCallback(PaymentComponentFragment fragment) {
    this.fragment = fragment;
  }
}
