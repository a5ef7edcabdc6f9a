/*
 * Stand-in for the Facebook SDK's AppEvent (Facebook app events are not part of this build): one
 * named event with its parameters.
 */
package com.facebook.appevents;

import android.os.Bundle;

public class AppEvent {
    private final String name;
    private final Bundle parameters;

    public AppEvent(String name, Bundle parameters) {
        this.name = name;
        this.parameters = parameters;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name + " " + parameters;
    }
}
