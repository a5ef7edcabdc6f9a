/* Stand-in for Adyen's checkout components (a payment service, not part of this build): a payment method by its type name. */
package com.adyen.checkout.components.model.paymentmethods;

public class PaymentMethod {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
