/* Stand-in for Braintree (a payment service, not part of this build): the buyer left the payment. */
package com.braintreepayments.api;

public class UserCanceledException extends Exception {
    public UserCanceledException(String message) {
        super(message);
    }
}
