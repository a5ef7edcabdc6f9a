/* Stand-in for Adyen's card component (a payment service, not part of this build): its configuration. */
package com.adyen.checkout.card;

import com.adyen.checkout.components.base.Configuration;

public class CardConfiguration extends Configuration {
}
