package auth

import android.content.Intent
import android.view.View
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.login.email.EmailAccessActivity

/** The landing's email button: opens email access. */
class EmailClickListener(private val activity: LoginActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.startActivity(Intent(activity, EmailAccessActivity::class.java))
    }
}

/** The landing's Google button: starts Google sign-in. */
class GoogleClickListener(private val activity: LoginActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.viewModel.googleSignInManager?.signIn(activity)
    }
}

/** The landing's Facebook button: starts Facebook sign-in. */
class FacebookClickListener(private val activity: LoginActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.viewModel.facebookSignInManager?.signIn(activity)
    }
}
