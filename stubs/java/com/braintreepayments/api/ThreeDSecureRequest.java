/* Stand-in for Braintree (a payment service, not part of this build): a 3-D Secure check's request. */
package com.braintreepayments.api;

public class ThreeDSecureRequest {
}
