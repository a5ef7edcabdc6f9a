/* Stand-in for Braintree (a payment service, not part of this build): the nonce or error a Google Pay payment ends with. */
package com.braintreepayments.api;

public interface GooglePayOnActivityResultCallback {
    void onResult(PaymentMethodNonce paymentMethodNonce, Exception error);
}
