/*
 * Stand-in for Adyen's checkout components (a payment service, not part of this build): the state of
 * a payment form; here no form is ever filled in, so it is never valid.
 */
package com.adyen.checkout.components;

public class GenericComponentState {
    private final boolean valid;

    public GenericComponentState(boolean valid) {
        this.valid = valid;
    }

    public boolean isValid() {
        return valid;
    }
}
