/* Stand-in for Adyen's checkout core (a payment service, not part of this build): a model with its JSON serializer. */
package com.adyen.checkout.core.model;

import org.json.JSONObject;

public abstract class ModelObject {
    public interface Serializer<T extends ModelObject> {
        JSONObject serialize(T modelObject);
    }
}
