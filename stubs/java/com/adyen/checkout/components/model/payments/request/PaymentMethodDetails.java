/* Stand-in for Adyen's checkout components (a payment service, not part of this build): the details a payment form collected. */
package com.adyen.checkout.components.model.payments.request;

import com.adyen.checkout.core.model.ModelObject;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentMethodDetails extends ModelObject {
    private final String type;

    public PaymentMethodDetails(String type) {
        this.type = type;
    }

    public static final Serializer<PaymentMethodDetails> SERIALIZER = details -> {
        JSONObject json = new JSONObject();
        try {
            json.put("type", details.type);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    };
}
