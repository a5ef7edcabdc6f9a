/* Stand-in for Firebase Cloud Messaging (push messages are not part of this build): there is no push token. */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** A finished task without a token. */
    public Task<String> getToken() {
        return new Task<>(null, null);
    }
}
