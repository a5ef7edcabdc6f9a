/*
 * Stand-in for Braintree's Google Pay client (a payment service, not part of this build): Google Pay
 * is not ready here, so no payment starts. A test may set {@link #readyToPay}; a request then ends
 * with {@link #nonce}, or, while that is null, with the buyer having cancelled.
 */
package com.braintreepayments.api;

import androidx.fragment.app.FragmentActivity;

public class GooglePayClient {
    public static boolean readyToPay = false;
    public static String nonce = null;

    private GooglePayListener listener;

    public GooglePayClient(BraintreeClient braintreeClient) {
    }

    public void setListener(GooglePayListener listener) {
        this.listener = listener;
    }

    public void isReadyToPay(FragmentActivity activity, GooglePayIsReadyToPayCallback callback) {
        callback.onResult(readyToPay, null);
    }

    public void requestPayment(FragmentActivity activity, GooglePayRequest request) {
        if (listener == null) {
            return;
        }
        if (nonce != null) {
            listener.onGooglePaySuccess(new PaymentMethodNonce(nonce));
        } else {
            listener.onGooglePayFailure(new UserCanceledException("User canceled Google Pay."));
        }
    }
}
