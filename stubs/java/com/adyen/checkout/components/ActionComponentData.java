/* Stand-in for Adyen's checkout components (a payment service, not part of this build): what a payment's extra step (3-D Secure, redirect) handed back. */
package com.adyen.checkout.components;

import org.json.JSONObject;

public class ActionComponentData {
    private final JSONObject details;
    private final String paymentData;

    public ActionComponentData(JSONObject details, String paymentData) {
        this.details = details;
        this.paymentData = paymentData;
    }

    public JSONObject getDetails() {
        return details;
    }

    public String getPaymentData() {
        return paymentData;
    }
}
