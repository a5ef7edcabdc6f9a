/* Stand-in for Google sign-in's GoogleSignInOptions (Google sign-in is not part of this build). */
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();
}
