/* Stand-in for Braintree (a payment service, not part of this build): where a Google Pay payment's outcome goes. */
package com.braintreepayments.api;

public interface GooglePayListener {
    void onGooglePaySuccess(PaymentMethodNonce paymentMethodNonce);

    void onGooglePayFailure(Exception error);
}
