package login

import android.view.View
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
        assertTrue(launcher.isFinishing)
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        val binding = (activity.supportFragmentManager.fragments.single() as OnboardingFragment).binding!!
        assertEquals(4, binding.onboardingViewPager.adapter!!.itemCount)

        repeat(3) { binding.btnNext.performClick() }
        assertEquals(3, binding.onboardingViewPager.currentItem)
        assertEquals(View.VISIBLE, binding.btnGotIt.visibility)
        assertEquals(View.GONE, binding.btnSkip.visibility)
        binding.btnNext.performClick()
        assertEquals(3, binding.onboardingViewPager.currentItem)

        binding.btnBack.performClick()
        assertEquals(2, binding.onboardingViewPager.currentItem)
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
    fun withoutLocationOnboardingGoesOnToTheLocationPicker() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        (activity.supportFragmentManager.fragments.single() as OnboardingFragment).binding!!.btnSkip.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("com.app.tgtg.activities.locationpicker.LocationPickerActivity", intent.component!!.className)
        assertTrue(intent.getBooleanExtra("IS_ONBOARDING", false))
    }
}
