/*
 * Stand-in for the Facebook SDK's AppEventsLogger (Facebook app events are not part of this
 * build): a logged event goes to the log only.
 */
package com.facebook.appevents;

import android.os.Bundle;
import android.util.Log;

public class AppEventsLogger {
    public void logEvent(String eventName, Bundle parameters) {
        Log.d("AppEventsLogger", eventName + " " + parameters);
    }
}
