/* Stand-in for Braintree (a payment service, not part of this build): the client a payment flow is made with. */
package com.braintreepayments.api;

import android.content.Context;

public class BraintreeClient {
    public BraintreeClient(Context context, String authorization) {
    }
}
