/*
 * Drives the preferences flow end to end. Discover loads at a stored location, and its "Edit
 * preferences" card starts the recommendation screen for a result. A changed choice is applied and
 * checked in both the server state and the app's user data, and the returned result makes Discover
 * fetch its feed again. A second opening checks that the screen starts from the saved choice and
 * that leaving with back sends no update.
 */
package app.discover

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.userdata.UserDataManager
import com.app.tgtg.R
import com.app.tgtg.activities.filter.checked
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.recommendation.RecommendationActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.AppPreferences
import testing.ServerRule
import testing.findText
import testing.layOut
import testing.waitFor

/** Discover's "Edit preferences" card: the user's recommendation preferences, saved on the server. */
@RunWith(RobolectricTestRunner::class)
class RecommendationPreferencesTest {
    @get:Rule
    val rule = ServerRule()

    /** The ticked boxes' tags of [screen], categories then times, once the server's answer shows. */
    private fun ticked(screen: RecommendationActivity): List<String> {
        // Reading the boxes before the preferences arrive could catch them before the server's
        // answer is applied.
        waitFor { screen.preferences != null }
        // Categories come before times, each in its group's own order, which is why expectations
        // read like BAKED_GOODS, MORNING, EVENING.
        return listOf(R.id.categories, R.id.collectionTimes).flatMap { screen.findViewById<ViewGroup>(it).checked() }
    }

    @Test
    fun savedPreferencesReachTheServerAndDiscoverReloadsWhileBackSavesNothing() {
        AppPreferences.setLocationName("Selected location")
        AppPreferences.setLocation(55.676, 12.568)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { main.get().navigator.screen != null }
        val list = main.get().findViewById<RecyclerView>(R.id.bucketListRecyclerView)!!
        waitFor { list.layOut().findText("Edit preferences") != null }
        // Coming back to Discover by itself shows its kept feed: the count of fetches settles.
        main.pause().resume()
        waitFor { list.layOut().findText("Edit preferences") != null }
        // Taken only after the pause and resume, so the later comparison counts just the fetch
        // that follows the returned result.
        val feeds = rule.server.requests.count { it == "POST /api/discover/v1/" }
        list.layOut().findText("Edit preferences")!!.performClick()
        // The screen is started for a result, so its answer must be handed back with receiveResult
        // further down.
        val started = shadowOf(main.get()).nextStartedActivityForResult
        assertEquals(656, started.requestCode)
        // Paused now so that the resume after the result is a real return to the foreground.
        main.pause()

        val screen = Robolectric.buildActivity(RecommendationActivity::class.java, started.intent).setup().get()
        // The server's stored choice for this user, as the screen first shows it.
        assertEquals(listOf("MEALS", "BAKED_GOODS", "EVENING"), ticked(screen))
        // Each click toggles a box: MEALS goes off here and MORNING comes on below, which leaves
        // BAKED_GOODS with MORNING and EVENING.
        screen.findViewById<ViewGroup>(R.id.categories).findViewWithTag<CheckBox>("MEALS").performClick()
        screen.findViewById<ViewGroup>(R.id.collectionTimes).findViewWithTag<CheckBox>("MORNING").performClick()
        screen.findViewById<View>(R.id.btnApply).performClick()
        waitFor { screen.isFinishing }
        // Server preferences are keyed by the user id "1001".
        val saved = rule.server.state.itemPreferences.getValue("1001")
        assertEquals(listOf("BAKED_GOODS") to listOf("MORNING", "EVENING"), saved.itemCategories to saved.collectionTimeRanges)
        val stored = UserDataManager.instance.currentItemPreferences
        assertEquals(listOf("BAKED_GOODS") to listOf("MORNING", "EVENING"), stored.itemCategories to stored.collectionTimeRanges)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        // Back on Discover after a save, its feed is fetched again.
        shadowOf(main.get()).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        main.resume()
        waitFor { rule.server.requests.count { it == "POST /api/discover/v1/" } > feeds }

        // Reopened, the screen shows the saved choice; a change left with back is not sent.
        val again = Robolectric.buildActivity(RecommendationActivity::class.java, started.intent).setup().get()
        assertEquals(listOf("BAKED_GOODS", "MORNING", "EVENING"), ticked(again))
        // OTHER is ticked and then dropped by back, so it must reach neither the server nor the
        // stored choice.
        again.findViewById<ViewGroup>(R.id.categories).findViewWithTag<CheckBox>("OTHER").performClick()
        again.findViewById<View>(R.id.btnBack).performClick()
        assertEquals(true, again.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).resultCode)
        // Exactly one update request in the whole test: the one sent by Apply.
        assertEquals(1, rule.server.requests.count { it.endsWith("/update") })
        assertEquals(listOf("BAKED_GOODS"), rule.server.state.itemPreferences.getValue("1001").itemCategories)
    }
}
