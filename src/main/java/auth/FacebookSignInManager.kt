/*
 * Bridges Facebook login to a SignInListener: signIn hooks a callback onto the shared
 * LoginManager, then starts a login asking for email and public profile. Success passes on the
 * access token string; cancel and error become onCancel and onFailure.
 */
package auth

import android.app.Activity
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

/** Starts Facebook sign-in; its answer reaches [listener] through [callbackManager]. */
class FacebookSignInManager(private val listener: SignInListener) {
    val callbackManager: CallbackManager? = CallbackManager.Factory.create()

    fun signIn(activity: Activity) {
        // The callback is registered before the login starts, so the answer to this attempt is
        // caught.
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) = listener.onSuccess(result.accessToken.token)

            override fun onCancel() = listener.onCancel()

            override fun onError(error: FacebookException) = listener.onFailure()
        })
        LoginManager.getInstance().logInWithReadPermissions(activity, listOf("email", "public_profile"))
    }
}
