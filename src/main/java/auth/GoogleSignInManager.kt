package auth

import android.app.Activity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

/** Starts Google sign-in; LoginActivity hands its result (request 4321) to [listener]. */
class GoogleSignInManager(var listener: SignInListener?) {
    fun signIn(activity: Activity) {
        @Suppress("DEPRECATION")
        activity.startActivityForResult(GoogleSignIn.getClient(activity, GoogleSignInOptions.DEFAULT_SIGN_IN).signInIntent, 4321)
    }
}
