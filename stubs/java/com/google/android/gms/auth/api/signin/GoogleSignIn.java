/*
 * Stand-in for Google sign-in's GoogleSignIn (Google sign-in is not part of this build): every
 * sign-in result answers "not signed in" (status 4, SIGN_IN_REQUIRED).
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    private static final int SIGN_IN_REQUIRED = 4;

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return new Task<>(null, new ApiException(SIGN_IN_REQUIRED));
    }
}
