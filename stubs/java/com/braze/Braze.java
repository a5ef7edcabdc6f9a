// Stand-in for the Braze SDK (com.braze.Braze): no Braze service here, so a logged purchase or
// custom event is only written to the log and recorded nowhere outside.
package com.braze;

import android.content.Context;
import android.util.Log;

import com.braze.models.outgoing.BrazeProperties;

import java.math.BigDecimal;

public class Braze {
    private static final Braze INSTANCE = new Braze();

    public static Braze getInstance(Context context) {
        return INSTANCE;
    }

    public void logPurchase(String productId, String currencyCode, BigDecimal price, BrazeProperties properties) {
        Log.d("Braze", "purchase " + productId + " " + price + " " + currencyCode + " " + properties);
    }

    public void logCustomEvent(String eventName, BrazeProperties properties) {
        Log.d("Braze", "event " + eventName + " " + properties);
    }
}
