/* Stand-in for Braintree (a payment service, not part of this build): where a 3-D Secure check's outcome goes. */
package com.braintreepayments.api;

public interface ThreeDSecureListener {
    void onThreeDSecureSuccess(ThreeDSecureResult threeDSecureResult);

    void onThreeDSecureFailure(Exception error);
}
