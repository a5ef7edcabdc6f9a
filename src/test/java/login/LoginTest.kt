package login

import android.view.View
import android.widget.TextView
import app.userdata.UserDataManager
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.login.email.EmailAccessActivity
import com.app.tgtg.activities.login.favouritePrompt.SyleTraActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import results.AuthResult
import testing.ServerRule

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    val rule = ServerRule(userId = null)

    @Test
    fun landingShowsItsButtonsAndEmailOpensEmailAccess() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.binding.btnEmail.visibility)
        assertEquals(View.VISIBLE, activity.binding.btnFacebook.visibility)
        // Google Play is not available here, so its button stays hidden.
        assertEquals(View.GONE, activity.binding.btnGoogle.visibility)

        // The Facebook stand-in answers "not signed in": the landing stays.
        activity.binding.btnFacebook.performClick()
        assertEquals(AuthResult.CANCELLED, activity.viewModel.errorLiveData.value!!.content.code)
        assertNull(shadowOf(activity).nextStartedActivity)

        activity.binding.btnEmail.performClick()
        assertEquals(EmailAccessActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun emptyOrDisposableAddressShowsItsError() {
        val activity = Robolectric.buildActivity(EmailAccessActivity::class.java).setup().get()
        activity.binding.btnSignup.performClick()
        assertEquals(View.VISIBLE, activity.binding.emailError.visibility)

        activity.showEmailError(false)
        activity.binding.emailInput.setText(" someone@mailinator.com ")
        activity.binding.btnSignup.performClick()
        assertEquals(View.VISIBLE, activity.binding.emailError.visibility)
        assertEquals(View.GONE, activity.binding.loading.visibility)
        assertTrue(rule.server.requests.isEmpty())
    }

    @Test
    fun goodAddressLogsInThroughPollingAndGoesOnToTheFavouritePrompt() {
        enableLocation()
        val activity = Robolectric.buildActivity(EmailAccessActivity::class.java).setup().get()
        activity.binding.emailInput.setText("new.user@example.com ")
        activity.binding.btnSignup.performClick()
        assertEquals(View.VISIBLE, activity.binding.loading.visibility)

        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(SyleTraActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(View.GONE, activity.binding.loading.visibility)
        // Two pending polls, then the confirmed one.
        assertEquals(3, rule.server.requests.count { it == "POST /api/auth/v3/authByRequestPollingId" })
        assertEquals("new.user@example.com", UserDataManager.instance.currentUser.email)
        assertTrue(UserDataManager.instance.isLoggedIn)
    }

    @Test
    fun tooManyAttemptsShowsItsPopup() {
        rule.server.state.maxEmailAttempts = 0
        val activity = Robolectric.buildActivity(EmailAccessActivity::class.java).setup().get()
        activity.binding.emailInput.setText("ada@example.com")
        activity.binding.btnSignup.performClick()

        waitFor { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow != null }
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        assertEquals(activity.getString(R.string.email_login_too_many_attempts_title), popup.findViewById<TextView>(R.id.tvTitle).text)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
