// Stand-in for the Braze SDK's event properties (com.braze.models.outgoing.BrazeProperties).
package com.braze.models.outgoing;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stores every key and value unchecked, unlike Braze, which rejects invalid property keys.
 */
public class BrazeProperties {
    private final Map<String, Object> properties = new LinkedHashMap<>();

    public BrazeProperties addProperty(String key, Object value) {
        properties.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return properties.toString();
    }
}
