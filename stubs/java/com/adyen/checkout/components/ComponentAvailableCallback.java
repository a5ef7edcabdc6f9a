/*
 * Stand-in for Adyen's checkout components (a payment service, not part of this build): the
 * callback that tells whether a payment component can be used.
 */
package com.adyen.checkout.components;

import com.adyen.checkout.components.base.Configuration;
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;

public interface ComponentAvailableCallback<C extends Configuration> {
    void onAvailabilityResult(boolean isAvailable, PaymentMethod paymentMethod, C config);
}
