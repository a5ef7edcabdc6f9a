/* Stand-in for Braintree (a payment service, not part of this build): where a Venmo payment's outcome goes. */
package com.braintreepayments.api;

public interface VenmoListener {
    void onVenmoSuccess(VenmoAccountNonce venmoAccountNonce);

    void onVenmoFailure(Exception error);
}
