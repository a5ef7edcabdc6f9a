/* Stand-in for Adyen's checkout components (a payment service, not part of this build): a component's configuration. */
package com.adyen.checkout.components.base;

public abstract class Configuration {
}
