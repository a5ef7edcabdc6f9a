/*
 * Stand-in for Firebase Remote Config (not part of this build): no values are fetched, so every
 * key answers Firebase's default for a string with no value, the empty string.
 */
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public String getString(String key) {
        return "";
    }
}
