/*
 * Follows a first run of the app from the launcher, with no user signed in, through the onboarding
 * pager. From there it goes to the login landing directly or through the location picker and the
 * tracking consent, depending on location. Each screen is built from the intent its predecessor
 * started, read from the predecessor's shadow. Between hops the test sets or reads shared state in
 * AppPreferences and UserDataManager, because the later screens make their choices from it.
 */
package login

import android.view.View
import android.widget.EditText
import android.widget.ListView
import app.locationpicker.LocationPickerFragment2
import app.settings.PromptSettings
import app.userdata.UserDataManager
import com.app.tgtg.R
import com.app.tgtg.activities.locationpicker.LocationPickerActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentViewModel
import com.app.tgtg.model.remote.UserSettings
import org.junit.Assert.assertFalse
import preferences.AppPreferences
import app.helpers.HomeAction
import app.onboarding.OnboardingActivity
import app.onboarding2.OnboardingFragment
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.ServerRule

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @get:Rule
    val rule = ServerRule(userId = null)

    @Test
    fun aFreshInstallPagesThroughTheOnboardingToTheLoginLanding() {
        enableLocation()
        val launcher = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // On a fresh install the launcher finishes at once, after starting the onboarding.
        assertTrue(launcher.isFinishing)
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        val binding = (activity.supportFragmentManager.fragments.single() as OnboardingFragment).binding!!
        // Four pages, indexed 0 to 3.
        assertEquals(4, binding.onboardingViewPager.adapter!!.itemCount)

        // Three taps on Next move from page 0 to the last page, 3. There Got it replaces Skip.
        repeat(3) { binding.btnNext.performClick() }
        assertEquals(3, binding.onboardingViewPager.currentItem)
        assertEquals(View.VISIBLE, binding.btnGotIt.visibility)
        assertEquals(View.GONE, binding.btnSkip.visibility)
        binding.btnNext.performClick()
        // Another Next on the last page leaves the pager on page 3: it neither wraps round nor
        // moves past the end.
        assertEquals(3, binding.onboardingViewPager.currentItem)

        binding.btnBack.performClick()
        assertEquals(2, binding.onboardingViewPager.currentItem)
        // Skip leaves from a middle page. With location enabled it goes to MainActivity with
        // FORCE_SHOW_DISCOVER and finishes the onboarding.
        binding.btnSkip.performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertEquals(HomeAction.FORCE_SHOW_DISCOVER, intent.getSerializableExtra("ACTION"))
        assertTrue(activity.isFinishing)
        // Signed out, with the onboarding completed: MainActivity sends the user to the landing.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val landing = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        for (button in listOf(landing.binding.btnEmail, landing.binding.btnGoogle, landing.binding.btnFacebook)) {
            assertEquals(View.VISIBLE, button.visibility)
        }
    }

    @Test
    fun withoutLocationTheFirstRunGoesThroughThePickerAndTheConsentToTheLanding() {
        // enableLocation is not called here, so the same Skip leads to the location picker with
        // IS_ONBOARDING true instead of to MainActivity.
        val launcher = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        (activity.supportFragmentManager.fragments.single() as OnboardingFragment).binding!!.btnSkip.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(LocationPickerActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("IS_ONBOARDING", false))

        // The signed-out user searches a place and confirms it.
        val picker = Robolectric.buildActivity(LocationPickerActivity::class.java, intent).setup().get()
        val fragment = picker.supportFragmentManager.fragments.filterIsInstance<LocationPickerFragment2>().single()
        // Typing only starts once the fragment reports that its map is ready.
        waitFor { fragment.view.isMapReady }
        fragment.requireView().findViewById<EditText>(R.id.searchField)!!.setText("nyhavn")
        val list = fragment.requireView().findViewById<ListView>(R.id.locationList)!!
        // The query must give exactly one result row.
        waitFor { list.adapter?.count == 1 }
        // Picks row 0 without a row view, as the list itself would on a tap.
        list.performItemClick(null, 0, 0)
        // The consent variant of the favourite prompt experiment.
        UserDataManager.instance.userSettings = UserSettings(featureExperiments = listOf(UserSettings.FeatureExperiment(PromptSettings.EXPERIMENT, "Consent")))
        fragment.requireView().findViewById<View>(R.id.btnConfirmLocation)!!.performClick()
        // The confirmed place's latitude is stored, accurate to within 1e-4 of 55.6798.
        assertEquals(55.6798, AppPreferences.getLatitude(), 1e-4)

        // The consent screen opens over Discover; accepting all puts every category in force.
        val discover = shadowOf(picker).nextStartedActivity
        // The picker started two activities. nextStartedActivity hands them out earliest first, so
        // Discover was read above and this one is the consent screen.
        val consent = Robolectric.buildActivity(TrackingConsentActivity::class.java, shadowOf(picker).nextStartedActivity).setup().get()
        consent.findViewById<View>(R.id.btnAcceptAll)!!.performClick()
        assertTrue(consent.isFinishing)
        for (key in listOf(TrackingConsentViewModel.ANALYTICS, TrackingConsentViewModel.ADVERTISING, TrackingConsentViewModel.PERSONALIZATION)) {
            assertTrue(AppPreferences.appsettings.getBoolean(key, false))
        }
        // After Accept all the view model no longer reports consent as pending.
        assertFalse(consent.viewModel.isConsentPending())
        // Discover, for a signed-out user, sends on to the login landing.
        val main = Robolectric.buildActivity(MainActivity::class.java, discover).setup().get()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
