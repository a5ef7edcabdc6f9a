/* Stand-in for Adyen's checkout components (a payment service, not part of this build): an error a component reports. */
package com.adyen.checkout.components;

public class ComponentError {
    private final String errorMessage;

    public ComponentError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
