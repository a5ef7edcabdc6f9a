/*
 * Stand-in for the Facebook SDK's FacebookSdk (the SDK is not part of this build): automatic app
 * event logging is off.
 */
package com.facebook;

public final class FacebookSdk {
    public static final FacebookSdk INSTANCE = new FacebookSdk();

    private FacebookSdk() {
    }

    public static boolean getAutoLogAppEventsEnabled() {
        return false;
    }
}
