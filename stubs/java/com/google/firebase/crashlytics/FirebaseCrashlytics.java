/*
 * Stand-in for Firebase Crashlytics (a crash reporting service, not part of this build): it keeps
 * the user id that crash reports would carry.
 */
package com.google.firebase.crashlytics;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private String userId = "";

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** Would send a non-fatal report; here it goes to the log. */
    public void recordException(Throwable throwable) {
        System.err.println("Non-fatal (user " + userId + "): " + throwable);
    }
}
