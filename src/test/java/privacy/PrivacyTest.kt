/*
 * Drives the privacy settings screen through the help desk path and checks each action against the
 * stub server and the app's stored state. `openPrivacy` taps from tab to tab, passing each started
 * screen to the next step. `request` opens a privacy action screen for a result so the test can
 * hand that result back later. The tests cover a data request, account deletion, and choosing
 * necessary-only tracking.
 */
package privacy

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.morestuff.MoreStuffFragment
import app.userdata.UserDataManager
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.ui.AnswerActivity
import com.app.tgtg.activities.helpdesk.ui.ChooseQuestionActivity
import com.app.tgtg.activities.helpdesk.ui.ChooseTopicActivity
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.PrivacyActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentViewModel
import more.opened
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.AppPreferences
import testing.ServerRule
import testing.startMain
import testing.waitFor

/**
 * Each test starts with a fresh stub server and the seeded user signed in.
 */
@RunWith(RobolectricTestRunner::class)
class PrivacyTest {
    /**
     * Signs in user "1001", the id the deletion test expects to disappear.
     */
    @get:Rule
    val rule = ServerRule()

    /** More → Help → "Something else" → "How do you use my data?" → "Privacy settings". */
    private fun openPrivacy(): PrivacyActivity {
        val main = startMain()
        main.findViewById<View>(R.id.tabMore)!!.performClick()
        (main.navigator.currentScreen() as MoreStuffFragment).binding.helpDesk.performClick()
        val topics = opened<ChooseTopicActivity>(main)
        topics.binding.somethingElseLayout.performClick()
        val questions = opened<ChooseQuestionActivity>(topics)
        // Taps the first question in the list; the path depends on that question leading to the
        // data-use answer.
        questions.findViewById<RecyclerView>(R.id.rvQuestions)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val answer = opened<AnswerActivity>(questions)
        answer.findViewById<View>(R.id.btnPositive)!!.performClick()
        // The answer's positive button opens the privacy settings screen returned here.
        return opened(answer)
    }

    /** Taps the privacy screen's entry [id] and starts the request screen it opens for its result. */
    private fun request(privacy: PrivacyActivity, id: Int): Pair<android.content.Intent, PrivacyActionActivity> {
        privacy.findViewById<View>(id)!!.performClick()
        // The privacy screen starts the action screen for a result, so its intent is kept to build
        // the activity and later to return the result.
        val intent = shadowOf(privacy).nextStartedActivityForResult.intent
        return intent to Robolectric.buildActivity(PrivacyActionActivity::class.java, intent).setup().get()
    }

    @Test
    fun requestingTheDataReachesTheServerAndThePrivacyScreenConfirmsIt() {
        val privacy = openPrivacy()
        val (intent, action) = request(privacy, R.id.requestData)
        assertEquals(privacy.getString(R.string.privacy_request_data), action.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        action.findViewById<Button>(R.id.btnPositive)!!.performClick()
        waitFor { action.isFinishing }
        // The stub records one export per user id, with the email it goes to.
        assertEquals(mapOf("1001" to UserDataManager.instance.currentUser.email), rule.server.state.dataExports)

        // Hands the action screen's result code back by hand, since nothing delivers it between
        // these activities on its own.
        shadowOf(privacy).receiveResult(intent, shadowOf(action).resultCode, null)
        // The confirmation appears as a Material snackbar, found by the library's own text id.
        waitFor { privacy.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        val banner = privacy.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
        assertEquals(privacy.getString(R.string.privacy_request_data_snackbar_success), banner.text.toString())
        privacy.findViewById<View>(R.id.btnBack)!!.performClick()
        assertTrue(privacy.isFinishing)
    }

    @Test
    fun deletingTheAccountRemovesTheUserAndTheAppGoesToTheLanding() {
        val (_, action) = request(openPrivacy(), R.id.deleteAccount)
        action.findViewById<Button>(R.id.btnPositive)!!.performClick()
        // Deletion must be finished on both sides: the server no longer has the user and the app
        // has no current user id.
        waitFor { rule.server.state.users.none { it.userId == "1001" } && UserDataManager.instance.currentUserId == null }
        // The login screen is started from the application context rather than an activity, so it
        // is read from the application's started intents.
        val landing = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, landing.component!!.className)
    }

    @Test
    fun necessaryOnlyTurnsTheOptionalTrackingOff() {
        val keys = listOf(TrackingConsentViewModel.ANALYTICS, TrackingConsentViewModel.ADVERTISING, TrackingConsentViewModel.PERSONALIZATION)
        // Everything was accepted before.
        keys.forEach { AppPreferences.appsettings.edit().putBoolean(it, true).commit() }
        val privacy = openPrivacy()
        privacy.findViewById<View>(R.id.trackingConsent)!!.performClick()
        val consent = opened<TrackingConsentActivity>(privacy)
        assertTrue(consent.viewModel.isConsentPending())
        consent.findViewById<View>(R.id.marketingDetails)!!.performClick()
        // The marketing details open as a popup window, found through the application's latest
        // popup.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.isShowing)

        consent.findViewById<View>(R.id.btnNecessaryOnly)!!.performClick()
        assertTrue(consent.isFinishing)
        // The default of true means a missing key would fail here, so each key must be stored as
        // false.
        keys.forEach { assertFalse(AppPreferences.appsettings.getBoolean(it, true)) }
        assertFalse(consent.viewModel.isConsentPending())
    }
}
