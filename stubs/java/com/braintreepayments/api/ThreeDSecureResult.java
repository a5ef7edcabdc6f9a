/* Stand-in for Braintree (a payment service, not part of this build): a passed 3-D Secure check, with its card's token. */
package com.braintreepayments.api;

public class ThreeDSecureResult {
    private final PaymentMethodNonce tokenizedCard;

    public ThreeDSecureResult(PaymentMethodNonce tokenizedCard) {
        this.tokenizedCard = tokenizedCard;
    }

    public PaymentMethodNonce getTokenizedCard() {
        return tokenizedCard;
    }
}
