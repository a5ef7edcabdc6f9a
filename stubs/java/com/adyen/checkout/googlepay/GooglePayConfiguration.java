/* Stand-in for Adyen's Google Pay component (a payment service, not part of this build): its configuration. */
package com.adyen.checkout.googlepay;

import com.adyen.checkout.components.base.Configuration;

public class GooglePayConfiguration extends Configuration {
}
