/*
 * Runs the sign-in screens end to end under Robolectric, with the rule starting signed out.
 * MainActivity hands over to LoginActivity, its email button opens EmailAccessActivity, and a
 * confirmed email poll opens SyleTraActivity. Each hop takes the intent the previous activity
 * started from that activity's shadow and builds the next activity from it. The routing and the
 * extras are therefore both checked. The other tests cover input that is refused before any
 * request, and the server's attempt limit, which is shown as a popup.
 */
package login

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.userdata.UserDataManager
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.login.email.EmailAccessActivity
import com.app.tgtg.activities.login.favouritePrompt.SyleTraActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import preferences.AppPreferences
import results.AuthResult
import testing.ServerRule

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    val rule = ServerRule(userId = null)

    @Test
    fun fromTheLauncherTheLandingSignsInByEmailAndGoesOnToTheFavouritePrompt() {
        enableLocation()
        // Location on and onboardingCompleted true are what make the launcher's next started
        // activity the login landing built below. commit() writes synchronously, so the flag is
        // stored before MainActivity reads it.
        AppPreferences.appsettings.edit().putBoolean("onboardingCompleted", true).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val activity = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals(View.VISIBLE, activity.binding.btnEmail.visibility)
        assertEquals(View.VISIBLE, activity.binding.btnFacebook.visibility)
        assertEquals(View.VISIBLE, activity.binding.btnGoogle.visibility)

        // The Facebook and Google stand-ins answer "not signed in": the landing stays.
        activity.binding.btnFacebook.performClick()
        // The error's code is read through its content wrapper. Cancelling leaves the landing
        // open.
        assertEquals(AuthResult.CANCELLED, activity.viewModel.errorLiveData.value!!.content.code)
        activity.binding.btnGoogle.performClick()
        val google = shadowOf(activity).nextStartedActivity
        // The sign-in activity that was started is answered with RESULT_OK but no data intent, and
        // this is reported as FAILED.
        shadowOf(activity).receiveResult(google, Activity.RESULT_OK, null)
        assertEquals(AuthResult.FAILED, activity.viewModel.errorLiveData.value!!.content.code)
        assertFalse(activity.isFinishing)

        activity.binding.btnEmail.performClick()
        val email = Robolectric.buildActivity(EmailAccessActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The trailing space stays in the input; the flow below still ends signed in as user
        // "1001".
        email.binding.emailInput.setText("ada@example.com ")
        email.binding.btnSignup.performClick()
        // The loading view shows as soon as the click happens, before the main looper has run the
        // request.
        assertEquals(View.VISIBLE, email.binding.loading.visibility)

        // Runs the main looper, and with it the polling, until the email screen starts its next
        // activity.
        waitFor { shadowOf(email).peekNextStartedActivity() != null }
        assertEquals(SyleTraActivity::class.java.name, shadowOf(email).nextStartedActivity.component!!.className)
        // The loading view is hidden again once sign-in has finished.
        assertEquals(View.GONE, email.binding.loading.visibility)
        // Two pending polls, then the confirmed one.
        assertEquals(3, rule.server.requests.count { it == "POST /api/auth/v3/authByRequestPollingId" })
        assertEquals("1001", UserDataManager.instance.currentUser.userId)
        // The user's settings came with the sign-in.
        assertEquals(true, UserDataManager.instance.currentSettings.isUserEmailVerified)
    }

    @Test
    fun emptyOrDisposableAddressShowsItsError() {
        val activity = Robolectric.buildActivity(EmailAccessActivity::class.java).setup().get()
        // With the input empty, the click shows the email error.
        activity.binding.btnSignup.performClick()
        assertEquals(View.VISIBLE, activity.binding.emailError.visibility)

        // Hides the error first, so the next assertion shows that the second address raised it on
        // its own.
        activity.showEmailError(false)
        // An address with spaces on both sides and a disposable domain: it is refused before any
        // request is sent.
        activity.binding.emailInput.setText(" someone@mailinator.com ")
        activity.binding.btnSignup.performClick()
        assertEquals(View.VISIBLE, activity.binding.emailError.visibility)
        assertEquals(View.GONE, activity.binding.loading.visibility)
        // Neither click reached the server: the request log is still empty.
        assertTrue(rule.server.requests.isEmpty())
    }

    @Test
    fun tooManyAttemptsShowsItsPopup() {
        // A limit of zero refuses even the first email request.
        rule.server.state.maxEmailAttempts = 0
        val activity = Robolectric.buildActivity(EmailAccessActivity::class.java).setup().get()
        activity.binding.emailInput.setText("ada@example.com")
        activity.binding.btnSignup.performClick()

        // The popup is registered on the application's shadow; waitFor lets the refused request
        // finish first.
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow != null }
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        assertEquals(activity.getString(R.string.email_login_too_many_attempts_title), popup.findViewById<TextView>(R.id.tvTitle).text)
        // No activity was started, so the user stays on the email screen.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
