/* Stand-in for Braintree (a payment service, not part of this build): the one-time token of a Venmo payment. */
package com.braintreepayments.api;

public class VenmoAccountNonce extends PaymentMethodNonce {
    public VenmoAccountNonce(String string) {
        super(string);
    }
}
