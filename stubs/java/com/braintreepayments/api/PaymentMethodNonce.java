/* Stand-in for Braintree (a payment service, not part of this build): the one-time token a completed payment gives. */
package com.braintreepayments.api;

public class PaymentMethodNonce {
    private final String string;

    public PaymentMethodNonce(String string) {
        this.string = string;
    }

    public String getString() {
        return string;
    }
}
