/* Stand-in for Google sign-in's GoogleSignInClient (Google sign-in is not part of this build). */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public final class GoogleSignInClient {
    /** The sign-in screen's intent; nothing here answers it. */
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
