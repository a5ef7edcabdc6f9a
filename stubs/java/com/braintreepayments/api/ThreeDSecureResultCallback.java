/* Stand-in for Braintree (a payment service, not part of this build): where a 3-D Secure lookup's outcome goes. */
package com.braintreepayments.api;

public interface ThreeDSecureResultCallback {
    void onResult(ThreeDSecureResult result, Exception error);
}
