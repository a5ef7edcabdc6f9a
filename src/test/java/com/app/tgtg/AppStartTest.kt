/*
 * Tests two ways MainActivity starts against ServerRule's stub server. A signed-in start must stay
 * in MainActivity and post the user settings exactly once. It must then select Discover, show the
 * views that the seeded user's settings call for, and follow navigateTo to the More tab. A start
 * whose session the server refuses must clear the login, show no screen and hand over to
 * LoginActivity while finishing.
 */
package com.app.tgtg

import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.ui.FeedbackBottomSheet
import app.userdata.UserDataManager
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import helpers.Navigation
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
import org.robolectric.shadows.ShadowDialog
import preferences.AppPreferences
import stubserver.StubServer
import testing.ServerRule
import testing.startMain
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val rule = ServerRule()

    @Test
    fun signedInStartLoadsTheUsersSettingsAndOpensDiscover() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        assertTrue(app.injected)
        // The location is saved before startMain, so the start already sees a chosen place;
        // favourites() seeds the same values.
        AppPreferences.setLocationName("Selected location")
        AppPreferences.setLocation(55.676, 12.568)

        val activity = startMain()
        // null means MainActivity launched no other activity, so it did not send the user to
        // login.
        assertNull(shadowOf(activity).nextStartedActivity)
        // Counted rather than looked up, so a repeated settings request also fails.
        assertEquals(1, rule.server.requests.count { it == "POST /api/app/v1/user_settings" })
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
        assertEquals(R.id.tabDiscover, bar.selectedItemId)
        // The seeded user's settings: the search row and the feedback sheet show, the verify banner doesn't.
        waitFor { activity.findViewById<View>(R.id.searchText) != null }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.verifyEmailBanner)!!.visibility)
        // getLatestDialog returns the most recently shown dialog, which must be the feedback
        // sheet.
        assertTrue(ShadowDialog.getLatestDialog() is FeedbackBottomSheet)

        activity.navigateTo(Navigation.Screen.MORE)
        assertEquals(R.id.tabMore, bar.selectedItemId)
        assertEquals(Navigation.Screen.MORE, activity.navigator.screen)
    }

    @Test
    fun aSessionTheServerRefusesReturnsToTheLoginLanding() {
        rule.server.expireAccessTokens()
        // These stored tokens replace the signed-in session, so the start depends on what the
        // server answers for them.
        UserDataManager.instance.setAccessToken("at-old", "rt-unknown", StubServer.TOKEN_SECONDS)
        // Built directly from a default intent, without the startMain helper.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The redirect happens after the server answers, so the test polls until some activity has
        // been started.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(UserDataManager.instance.isLoggedIn)
        // A null screen means no tab was ever shown before the redirect.
        assertNull(activity.navigator.screen)
        assertTrue(activity.isFinishing)
    }
}
