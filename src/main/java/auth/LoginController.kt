package auth

import android.app.Activity
import android.util.Log
import login.LoginMethod
import navigation.MainActivityNavigator
import preferences.AppPreferences

/** Finishes a sign-in or sign-up: the user lands on Discover with nothing behind it. */
class LoginController(private val activity: Activity) {
    fun onLoginSuccess(method: LoginMethod, source: String) {
        Log.d("Login", "login $method via $source")
        MainActivityNavigator(activity).apply { clearBackStack = true }.start()
    }

    fun onSignupSuccess(method: LoginMethod, source: String) {
        // The sign-up is over once it has succeeded.
        AppPreferences.appsettings.edit().putBoolean("emailSignupOngoing", false).apply()
        Log.d("Login", "signup $method via $source")
        MainActivityNavigator(activity).apply { clearBackStack = true }.start()
    }
}
