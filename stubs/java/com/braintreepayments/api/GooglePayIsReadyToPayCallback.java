/* Stand-in for Braintree (a payment service, not part of this build): the answer to "is Google Pay ready". */
package com.braintreepayments.api;

public interface GooglePayIsReadyToPayCallback {
    void onResult(boolean isReadyToPay, Exception error);
}
