/*
 * Exercises the Browse map against the test server. It covers markers and cards for nearby items,
 * the camera following the list's scroll, the confirm popup of "use this location", the error
 * panel and its retry after tokens expire, the empty-answer panels, and the path with no location
 * through the picker. openBrowseTab stores a location, starts MainActivity on the BROWSE tab and
 * waits until the map fragment holds the expected number of items with loading off. The latitude
 * picks the answer: 55.676 gives five items and 48.85 none.
 */
package browse

import testing.startMain
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.browse.map.BrowseMapFragment
import app.locationpicker.LocationPickerFragment2
import app.map.MapLatLng
import app.map.MapWrapper
import com.app.tgtg.R
import com.app.tgtg.activities.filter.FilterActivity
import com.app.tgtg.activities.locationpicker.LocationPickerActivity
import com.app.tgtg.activities.main.MainActivity
import itemlist.ItemAdapter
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
import userdata.SearchTracker
import testing.ServerRule
import testing.waitFor
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BrowseMapTest {
    @get:Rule
    val rule = ServerRule()

    private fun openBrowseTab(name: String = "Selected location", latitude: Double = 55.676, itemCount: Int = 5): BrowseMapFragment {
        AppPreferences.setLocationName(name)
        AppPreferences.setLocation(latitude, 12.568)
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra(MainActivity.EXTRA_TAB, "BROWSE")
        val activity = startMain(intent)
        val tab = activity.navigator.currentScreen() as FragmentBrowse
        waitFor { tab.childFragmentManager.fragments.isNotEmpty() }
        val map = tab.childFragmentManager.fragments[0] as BrowseMapFragment
        // The first of two waits; the second, after the sleep, catches the list being reset by the
        // later answer.
        waitFor { map.items.size == itemCount && map.viewModel.mapLoading.value == false }
        // The tab fetches on resume and again once its map is ready. The first answer can arrive
        // after the second fetch was sent, and the second answer puts the list back at its start.
        Thread.sleep(300)
        waitFor { map.items.size == itemCount && map.viewModel.mapLoading.value == false }
        return map
    }

    /**
     * The cast requires the map adapter to be a MapWrapper; its googleMap exposes the markers
     * counted below.
     */
    private fun googleMap(map: BrowseMapFragment) = (map.mapAdapter as MapWrapper).map.googleMap

    @Test
    fun itemsNearTheLocationShowAsMarkersAndCardsAndTheListMovesTheSelection() {
        val map = openBrowseTab()
        // One marker per item: five items, five markers.
        assertEquals(5, googleMap(map).markers.size)
        val list = map.requireView().findViewById<RecyclerView>(R.id.itemList)
        val groups = (list.adapter as ItemAdapter).groups
        assertEquals(5, groups.size)

        // The list is laid out before it scrolls.
        waitFor { list.childCount > 0 }
        // Scrolling to position 2 should move the camera to whichever card is then first visible.
        list.smoothScrollToPosition(2)
        // Runs the smooth scroll's animation in three seconds of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val shown = groups[(list.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findFirstVisibleItemPosition()][0]
        // The camera's target is the position of the first item in the first visible group.
        assertEquals(shown.position, map.mapAdapter.getCameraTarget())
        // Rules out a scroll that left the list at its start, where the camera would already be.
        assertTrue(shown.information.itemId != groups[0][0].information.itemId)
    }

    @Test
    fun useThisLocationAsksFirstWhenOnYourLocation() {
        // With the name "Your location", the button asks through a popup before it changes
        // anything.
        val map = openBrowseTab("Your location")
        map.requireView().findViewById<Button>(R.id.useLocationBtn).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        // The name is unchanged while the popup shows.
        assertEquals("Your location", AppPreferences.getLocationName())
        // Cancel reads dark on the white popup
        assertTrue(Color.red(popup.contentView.findViewById<Button>(R.id.btnNegative)!!.currentTextColor) < 128)

        popup.contentView.findViewById<Button>(R.id.btnPositive)!!.performClick()
        // Confirming replaces the name and centres the camera on the stored coordinates.
        assertEquals("Selected location", AppPreferences.getLocationName())
        val centre = map.mapAdapter.getCameraTarget()
        assertEquals(MapLatLng(AppPreferences.getLatitude(), AppPreferences.getLongitude()), centre)
    }

    @Test
    fun aFailedFetchShowsTheErrorPanelWhoseRetryFetchesAgain() {
        val map = openBrowseTab()
        val before = rule.server.requests.count { it == "POST /api/item/v7/" }
        // Expired tokens make the next item request fail; the back-to-marker button starts one.
        rule.server.expireAccessTokens()
        map.requireView().findViewById<Button>(R.id.backToMarkerBtn).performClick()
        waitFor { map.errorVisible }
        val view = map.requireView()
        assertEquals(view.context.getString(R.string.generic_err_undefined_error), view.findViewById<TextView>(R.id.errorTitle).text)

        // Signing the user in again lets the retry succeed.
        rule.signIn("1001")
        view.findViewById<TextView>(R.id.errorActionBtn).performClick()
        waitFor { !map.errorVisible && map.items.size == 5 }
        // More than before + 1 counts both the failed request and at least one retry.
        assertTrue(rule.server.requests.count { it == "POST /api/item/v7/" } > before + 1)
        // No fetch is left running once the items have come back.
        assertFalse(map.fetchInProgress)
    }

    @Test
    fun anEmptyAnswerShowsItsNoResultsPanelWhichOffersTheFiltersWhenASearchIsOn() {
        // At this latitude the answer is empty, so the location variant of the title shows.
        val map = openBrowseTab(latitude = 48.85, itemCount = 0)
        val view = map.requireView()
        val title = view.findViewById<TextView>(R.id.errorTitle)
        waitFor { map.errorVisible }
        assertEquals(view.context.getString(R.string.browse_list_error_no_results_location_title), title.text)

        // The same empty answer with a search query on gives the filter title, whose action opens
        // FilterActivity.
        SearchTracker.instance.updateSearchQuery("croissant")
        view.findViewById<Button>(R.id.backToMarkerBtn).performClick()
        waitFor { title.text == view.context.getString(R.string.browse_list_error_no_results_filter_title) }
        view.findViewById<TextView>(R.id.errorActionBtn).performClick()
        assertEquals(FilterActivity::class.java.name, shadowOf(map.requireActivity()).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun withNoPlaceChosenTheChooseLocationPanelStaysAndLeadsToThePickerWhereAPickedPlaceStaysOnTheMap() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra(MainActivity.EXTRA_TAB, "BROWSE")
        val activity = startMain(intent)
        val tab = activity.navigator.currentScreen() as FragmentBrowse
        waitFor { tab.childFragmentManager.fragments.isNotEmpty() }
        val map = tab.childFragmentManager.fragments[0] as BrowseMapFragment
        // Once the map is ready (its observers are on), the panel still asks for a place and nothing was fetched.
        waitFor { map.viewModel.itemsSource.hasObservers() }
        // Two seconds of looper time, so a delayed fetch would already have been sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val view = map.requireView()
        assertEquals(view.context.getString(R.string.browse_list_error_no_location_selected_title), view.findViewById<TextView>(R.id.errorTitle).text)
        // With no location stored, no item request is made at all.
        assertTrue(rule.server.requests.none { it == "POST /api/item/v7/" })
        val button = view.findViewById<TextView>(R.id.errorActionBtn)
        assertTrue(map.errorVisible && button.isShown)
        assertEquals("Choose location", button.text.toString())
        button.performClick()
        // Robolectric records the start but does not open the picker, so the test builds it from
        // this intent.
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(LocationPickerActivity::class.java.name, started.component!!.className)

        // In the picker, a place picked from the search is shown on the map, with the list closed.
        val picker = Robolectric.buildActivity(LocationPickerActivity::class.java, started).setup().get()
        val fragment = picker.supportFragmentManager.fragments.filterIsInstance<LocationPickerFragment2>().single()
        waitFor { fragment.view.isMapReady }
        val root = fragment.requireView()
        root.findViewById<EditText>(R.id.searchField)!!.setText("nyhavn")
        val places = root.findViewById<ListView>(R.id.locationList)!!
        // "nyhavn" has exactly one match, and the list must show before a row can be picked.
        waitFor { places.adapter?.count == 1 && places.isShown }
        // Picks row 0 with no row view, as a tap would.
        places.performItemClick(null, 0, 0)
        // The picked address written into the field starts no new search that would open the list again.
        Thread.sleep(500)
        // The sleep gives background work time; idling then lets any search started by the
        // filled-in text be sent and answered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("Nyhavn, Copenhagen", root.findViewById<EditText>(R.id.searchField)!!.text.toString())
        // Exactly one search request, the one for the typed query.
        assertEquals(1, rule.server.requests.count { it == "POST /api/location/v1/search" })
        assertFalse(places.isShown)
        val centre = fragment.view.mapAdapter.getCameraTarget()
        // The camera ends on the picked place's coordinates.
        assertEquals(55.6798 to 12.5911, centre.latitude to centre.longitude)
    }
}
