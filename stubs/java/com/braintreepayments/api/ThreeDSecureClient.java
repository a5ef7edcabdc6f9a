/*
 * Stand-in for Braintree's 3-D Secure client (a payment service, not part of this build): the
 * bank's challenge can't be shown here, so a verification never completes and the payment stays
 * unpaid.
 */
package com.braintreepayments.api;

import androidx.fragment.app.FragmentActivity;

public class ThreeDSecureClient {
    public ThreeDSecureClient(BraintreeClient braintreeClient) {
    }

    public void continuePerformVerification(FragmentActivity activity, ThreeDSecureRequest request, ThreeDSecureResult result) {
    }
}
