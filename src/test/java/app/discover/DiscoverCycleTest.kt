/*
 * Robolectric tests that drive MainActivity's Discover tab end to end against ServerRule's fake
 * server. They cover the feed's buckets and cards, picking a place in LocationPickerActivity and
 * coming back, token renewal during a feed request, the error states for a missing location or
 * permission, retry after the app was paused, and the feedback sheet. The tests share two helpers:
 * waitFor pumps the main looper until a condition holds, and openDiscover/pickPlace must run in
 * that order, because pickPlace pauses and resumes the controller that openDiscover returns.
 */
package app.discover

import testing.startMain
import android.Manifest
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.locationpicker.LocationPickerFragment2
import app.ui.FeedbackBottomSheet
import com.app.tgtg.R
import com.app.tgtg.activities.locationpicker.LocationPickerActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabdiscover.DiscoverViewModel
import com.app.tgtg.customview.GenericErrorView
import com.app.tgtg.activities.tabdiscover.model.buckets.LocationBucket
import com.app.tgtg.activities.tabdiscover.model.buckets.NothingNearbyHeader
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.feedback.FeedbackContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import com.google.android.material.slider.Slider
import preferences.AppPreferences
import testing.findText
import testing.layOut
import testing.texts
import testing.ServerRule

@RunWith(RobolectricTestRunner::class)
class DiscoverCycleTest {
    @get:Rule
    val rule = ServerRule()

    /**
     * Idles the main looper up to 200 times, sleeping 20 ms between rounds, so it waits about 4 s
     * at most. It returns quietly on timeout, which leaves the next assertion to fail. waitFor {
     * true } idles once. waitFor { false } always runs all 200 rounds, which lets background work
     * settle.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun discoverTabShowsTheServersBucketsWithTheirItems() {
        AppPreferences.setLocationName("Selected location")
        AppPreferences.setLocation(55.676, 12.568)
        val activity = startMain()
        val list = activity.findViewById<RecyclerView>(R.id.bucketListRecyclerView)!!
        val fragment = activity.navigator.currentScreen() as DiscoverFragment
        // The feed loads asynchronously, so the test waits for at least one bucket row before it
        // reads titles.
        waitFor { fragment.adapter.rows.any { it is DiscoverBucket } }
        assertEquals(listOf("Save before it's too late", "Collect now"),
            fragment.adapter.rows.filterIsInstance<DiscoverBucket>().map { it.title })
        // The RecyclerView gets an exact 1080 × 4000 px size and is laid out by hand. Only
        // laid-out rows get view holders and text to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // Idles once more so any rows bound by the layout finish their posted work.
        waitFor { true }
        val titles = list.texts()
        assertTrue(titles.contains("Save before it's too late"))
        assertTrue(titles.any { it.startsWith("Corner Bakery") })
        // Prices read with their cents (i-102's 450 minor units).
        assertTrue(titles.contains("€4.50"))
        // A tapped card opens that item.
        var card: View = list.findText("Corner Bakery - Main Street")!!
        // The text view itself isn't clickable, so the test climbs its parents to the card that
        // holds the click listener.
        while (!card.isClickable) card = card.parent as View
        card.performClick()
        // The item id goes out under the "item_id" extra. i-101 is the Corner Bakery item.
        assertEquals("i-101", shadowOf(activity).nextStartedActivity.getStringExtra("item_id"))
    }

    /** Discover at the seeded stores, its feed shown. */
    private fun openDiscover(): Pair<ActivityController<MainActivity>, DiscoverFragment> {
        AppPreferences.setLocationName("Selected location")
        AppPreferences.setLocation(55.676, 12.568)
        // setup() runs create, start, resume and visible, and the returned controller is later
        // used to pause and resume the screen.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The navigator picks its screen asynchronously, so the fragment can't be read before
        // this.
        waitFor { main.get().navigator.screen != null }
        val fragment = main.get().navigator.currentScreen() as DiscoverFragment
        waitFor { fragment.adapter.rows.any { it is DiscoverBucket } }
        return main to fragment
    }

    /** Taps Discover's location row, does [choose] in the picker, confirms there and comes back to Discover. */
    private fun pickPlace(main: ActivityController<MainActivity>, choose: (View) -> Unit) {
        // layOut gives the list a size so the location row exists, then the row is tapped to open
        // the picker for a result.
        main.get().findViewById<RecyclerView>(R.id.bucketListRecyclerView)!!.layOut().findViewById<View>(R.id.discoverLocationPicker)!!.performClick()
        val started = shadowOf(main.get()).nextStartedActivityForResult
        // The main screen is paused as it would be behind the picker. resume() below then runs its
        // resume path with the new place.
        main.pause()
        // The picker is built from the very intent main started, so it gets the same extras.
        val picker = Robolectric.buildActivity(LocationPickerActivity::class.java, started.intent).setup().get()
        val fragment = picker.supportFragmentManager.fragments.filterIsInstance<LocationPickerFragment2>().single()
        // Confirming needs the picker's map to be ready first.
        waitFor { fragment.view.isMapReady }
        choose(fragment.requireView())
        fragment.requireView().findViewById<View>(R.id.btnConfirmLocation)!!.performClick()
        // The confirm button must finish the picker, otherwise there is no result to hand back.
        assertTrue(picker.isFinishing)
        // The picker's result code and data go to main's onActivityResult under the original
        // request.
        shadowOf(main.get()).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        main.resume()
    }

    @Test
    fun aPlacePickedFromDiscoverShowsItsFeedAndDistanceAtOnce() {
        val (main, fragment) = openDiscover()
        pickPlace(main) { picker ->
            picker.findViewById<EditText>(R.id.searchField)!!.setText("aarhus")
            val places = picker.findViewById<ListView>(R.id.locationList)!!
            // The search is answered asynchronously, and the test goes on only when exactly one
            // place matches "aarhus".
            waitFor { places.adapter?.count == 1 }
            places.performItemClick(null, 0, 0)
            // miles here (US locale)
            picker.findViewById<Slider>(R.id.distanceSlider)!!.value = 5f
        }
        // The chosen place has no stores within 5 units, so the feed ends in a NothingNearbyHeader
        // row.
        waitFor { fragment.adapter.rows.any { it is NothingNearbyHeader } }
        val list = main.get().findViewById<RecyclerView>(R.id.bucketListRecyclerView)!!.layOut()
        val texts = list.texts()
        assertTrue(texts.contains("Nothing nearby"))
        assertTrue(texts.none { it == "Save before it's too late" })
        // The location row's distance (a hidden row below may still hold an item card's).
        val locationRow = list.findViewHolderForAdapterPosition(fragment.adapter.rows.indexOfFirst { it is LocationBucket })!!.itemView
        assertEquals("within 5 mi", locationRow.findViewById<TextView>(R.id.distance)!!.text.toString())
    }

    @Test
    fun aFeedRequestAnsweredUnauthorizedRenewsTheSessionAndShowsTheFeed() {
        val (main, fragment) = openDiscover()
        // The feed requests after the pick start with a stale token, which makes the server answer
        // unauthorized.
        rule.server.expireAccessTokens()
        // the place on the map as it is
        pickPlace(main) {}
        // Both conditions are needed: the refresh must happen, and the retried feed must arrive.
        waitFor { "POST /api/auth/v3/token/refresh" in rule.server.requests && fragment.adapter.rows.any { it is DiscoverBucket } }
        assertEquals(listOf("Save before it's too late", "Collect now"),
            fragment.adapter.rows.filterIsInstance<DiscoverBucket>().map { it.title })
        assertTrue("POST /api/auth/v3/token/refresh" in rule.server.requests)
    }

    @Test
    fun noSelectedLocationShowsTheErrorStateWhoseButtonOpensThePicker() {
        AppPreferences.setLocationName("No selected location")
        val activity = startMain()
        // Runs the full wait, since there is no request or row whose arrival could end it early.
        waitFor { false }
        val error = activity.findViewById<GenericErrorView>(R.id.errorView)!!
        assertEquals(View.VISIBLE, error.visibility)
        // With no location chosen, no discover request may be sent at all.
        assertTrue(rule.server.requests.none { it.contains("discover") })
        assertEquals(activity.getString(R.string.browse_list_error_no_location_selected_message), error.messageView.text.toString())
        assertEquals("Choose location", error.actionButton.text.toString())
        error.actionButton.performClick()
        assertEquals(LocationPickerActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun withoutLocationPermissionTheErrorButtonAsksForItThenOffersTheSettings() {
        AppPreferences.setLocationName("Your location")
        val activity = startMain()
        val button = activity.findViewById<View>(R.id.errorAction)!!
        // The error view shows its button only after the permission check, and that check runs
        // asynchronously.
        waitFor { button.isShown }
        // It says the location is needed, and its button asks for it.
        val error = activity.findViewById<GenericErrorView>(R.id.errorView)!!
        assertEquals(activity.getString(R.string.discover_error_location_needed), error.messageView.text.toString())
        assertEquals(activity.getString(R.string.discover_error_location_needed_action), error.actionButton.text.toString())
        button.performClick()
        val asked = shadowOf(activity).lastRequestedPermission
        // The permission and the request code are put in one list so a single assertion checks
        // both. The request code is compared as the string "201".
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, "201"), asked.requestedPermissions.toList() + "${asked.requestCode}")
        // refused without a rationale to show: the button now leads to the app's settings
        button.performClick()
        // The dialog is a popup window, so it is found through the application's shadow and not
        // the activity's view tree.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.btnPositive)!!.performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun aFeedThatCannotLoadEndsItsLoading() {
        // a chosen place whose position is not stored yet
        AppPreferences.setLocationName("Selected location")
        val activity = startMain()
        // A place name with no stored position can't be fetched, so the error view appears.
        waitFor { activity.findViewById<GenericErrorView>(R.id.errorView)!!.isShown }
        val fragment = activity.navigator.currentScreen() as DiscoverFragment
        // The loading flag must end at false, not stay true or null, once the fetch has failed.
        assertEquals(false, ViewModelProvider(fragment)[DiscoverViewModel::class.java].isBucketsLoadingState.value)
    }

    @Test
    fun afterLeavingTheAppAndComingBackRetryFetchesTheFeedOnce() {
        AppPreferences.setLocationName("Selected location")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { main.get().navigator.screen != null }
        val error = main.get().findViewById<GenericErrorView>(R.id.errorView)!!
        // The test waits for the error with its button before the screen is paused and resumed.
        waitFor { error.actionButton.isShown }
        // Pausing and resuming again is the path whose retry must not fetch twice.
        main.pause().resume()
        waitFor { error.actionButton.isShown }
        // the place's position is known now
        AppPreferences.setLocation(55.676, 12.568)
        error.actionButton.performClick()
        // This first wait ends as soon as the feed is requested.
        waitFor { rule.server.requests.any { it.endsWith("/api/discover/v1/") } }
        // This second wait runs the full 4 s, so any duplicate request has time to arrive before
        // the count.
        waitFor { false }
        // Exactly one discover request must follow the single retry tap.
        assertEquals(1, rule.server.requests.count { it.endsWith("/api/discover/v1/") })
    }

    @Test
    fun feedbackSheetSendsTheChosenRating() {
        val activity = startMain()
        // The sheet is built for the DISCOVER context with experiment "B", and both are sent with
        // the rating.
        val sheet = FeedbackBottomSheet(activity, FeedbackContext.DISCOVER, "B").apply { show() }
        // The third rating view maps to HAPPY, as the assertion below shows.
        sheet.binding.thirdRatingView.binding.root.performClick()
        sheet.binding.comment.setText("Nice")
        sheet.binding.submitButton.performClick()
        waitFor { rule.server.state.feedback.isNotEmpty() }
        val sent = rule.server.state.feedback.single()
        // The user id 1001 comes from the seeded signed-in user.
        assertEquals(listOf("1001", "HAPPY", "DISCOVER", "B", "Nice"), listOf(sent.userId, sent.rating, sent.context, sent.experiment, sent.comment))
        // The sent-entries setting is saved asynchronously, so the test waits for it to be
        // non-empty before comparing.
        waitFor { AppPreferences.usersettings.getString("1001_sentFeedback", "") != "" }
        // Entries are stored per user under "<userId>_sentFeedback" as "<context>_<experiment>".
        assertEquals("DISCOVER_B", AppPreferences.usersettings.getString("1001_sentFeedback", ""))
    }

    @Test
    fun feedbackSentAgainKeepsTheOtherSentEntries() {
        val activity = startMain()
        // DISCOVER_B is already recorded beside ORDER_A before the sheet sends again.
        AppPreferences.usersettings.edit().putString("1001_sentFeedback", "ORDER_A;DISCOVER_B").apply()
        val sheet = FeedbackBottomSheet(activity, FeedbackContext.DISCOVER, "B").apply { show() }
        sheet.binding.thirdRatingView.binding.root.performClick()
        sheet.binding.submitButton.performClick()
        waitFor { sheet.binding.successView.visibility == View.VISIBLE }
        // Sending the same pair again must leave the stored list unchanged: ORDER_A is kept and
        // DISCOVER_B is not added twice.
        assertEquals("ORDER_A;DISCOVER_B", AppPreferences.usersettings.getString("1001_sentFeedback", ""))
    }
}
