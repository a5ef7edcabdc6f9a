/*
 * Starts MainActivity on the More tab through startMain, with EXTRA_TAB set to "MORE". It takes
 * the MoreStuffFragment from the activity navigator's current screen and waits for the server's
 * figures. It checks the impact values and that each entry starts its screen. The terms links are
 * then fetched with java.net.URL, so the pages must really be served by rule.server.
 */
package more

import testing.startMain
import android.content.Intent
import app.morestuff.MoreStuffFragment
import com.app.tgtg.activities.helpdesk.ui.ChooseTopicActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.storesignup.StoreSignupActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.AccountDetailsActivity
import com.app.tgtg.activities.tabmorestuff.co2esaved.Co2eSavedActivity
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListActivity
import com.app.tgtg.activities.tabmorestuff.telvarex.TelvaRexActivity
import org.junit.Assert.assertEquals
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
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class MoreTabTest {
    @get:Rule
    val rule = ServerRule()

    @Test
    fun showsTheImpactFromTheServerAndItsEntriesOpenTheirScreens() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra(MainActivity.EXTRA_TAB, "MORE")
        val activity = startMain(intent)
        val more = activity.navigator.currentScreen() as MoreStuffFragment
        val b = more.binding
        // The figures load asynchronously. A bag count of "12" means the response has been
        // applied.
        waitFor { b.tvMagicBagNumber.text.toString() == "12" }
        assertEquals("54.5", b.miTelvaRex.valueView.text.toString())
        // Showing the tab also stores the impact, and magicBagCount reads back as 12.
        assertEquals(12, AppPreferences.loadImpact().magicBagCount)
        // The seeded user's settings show manufacturer items: the delivery terms entry shows.
        assertEquals(android.view.View.VISIBLE, b.miDeliveryTerms.visibility)

        val entries = listOf(
            b.miProfile to AccountDetailsActivity::class.java, b.miBagsSaved to OrderListActivity::class.java,
            b.miTelvaRex to TelvaRexActivity::class.java, b.miDranoNia to Co2eSavedActivity::class.java,
            b.helpDesk to ChooseTopicActivity::class.java, b.storeSignUp to StoreSignupActivity::class.java
        )
        // Reading nextStartedActivity removes that intent. If one entry started a second activity,
        // the check for the next entry would fail.
        for ((entry, screen) in entries) {
            entry.performClick()
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
        // The terms and the delivery terms open the pages the server serves.
        b.miTerms.performClick()
        val terms = shadowOf(activity).nextStartedActivity.dataString
        // The seeded terms link resolves under the server's baseUrl.
        assertEquals(rule.server.baseUrl + "terms", terms)
        // readText makes a real HTTP GET to the rule's server and needs the page body.
        assertTrue(java.net.URL(terms).readText().contains("Terms and conditions"))
        b.miDeliveryTerms.performClick()
        val page = shadowOf(activity).nextStartedActivity.dataString
        assertEquals(rule.server.baseUrl + "terms/delivery", page)
        assertTrue(java.net.URL(page).readText().contains("Delivery terms"))
    }

    @Test
    fun aUsersAbsoluteDeliveryTermsUrlOpensAsGiven() {
        val settings = rule.server.state.userSettings
        // An absolute delivery terms URL replaces the seeded value. The entry opens it as given,
        // not joined onto the server's baseUrl.
        settings["1001"] = settings.getValue("1001").copy(manufacturerTermsUrl = "https://example.org/delivery")
        val activity = startMain(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra(MainActivity.EXTRA_TAB, "MORE"))
        val b = (activity.navigator.currentScreen() as MoreStuffFragment).binding
        // The entry becomes visible only after the user's settings have loaded.
        waitFor { b.miDeliveryTerms.visibility == android.view.View.VISIBLE }
        b.miDeliveryTerms.performClick()
        assertEquals("https://example.org/delivery", shadowOf(activity).nextStartedActivity.dataString)
    }
}
