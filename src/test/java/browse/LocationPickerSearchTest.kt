/*
 * Checks the location picker against the test server: its view model's search, when the chosen
 * distance reaches AppPreferences, confirming a searched place from the picker screen, and the
 * toast shown when the server can't be reached. The view-model tests get their instance through
 * MainActivity. The screen tests build LocationPickerActivity and wait until the map in
 * LocationPickerFragment2 is ready before typing.
 */
package browse

import testing.startMain
import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.lifecycle.ViewModelProvider
import app.locationpicker.LocationPickerFragment2
import com.app.tgtg.R
import com.app.tgtg.activities.locationpicker.LocationPickerActivity
import com.google.android.material.slider.Slider
import com.app.tgtg.activities.locationpicker.LocationPickerViewModel
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.item.LatLngInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import preferences.AppPreferences
import testing.ServerRule
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class LocationPickerSearchTest {
    @get:Rule
    val rule = ServerRule()

    /** The picker's view model, as the app's view model factory makes it. */
    private fun viewModel(): LocationPickerViewModel {
        val activity = startMain()
        // Scoped to a freshly started MainActivity, so each call returns a new instance.
        return ViewModelProvider(activity).get(LocationPickerViewModel::class.java)
    }

    @Test
    fun searchListsThePlacesTheServerFinds() {
        val vm = viewModel()
        vm.searchLocation("copenhagen")
        // searchResults stays null until the first answer arrives.
        waitFor { vm.searchResults.value != null }
        assertEquals(listOf("Copenhagen Central Station, Copenhagen", "Nyhavn, Copenhagen"), vm.searchResults.value!!.locations!!.map { it.address })

        vm.searchLocation("Timbuktu")
        // The second answer replaces the first; a place with no match gives an empty list.
        waitFor { vm.searchResults.value!!.locations!!.isEmpty() }
    }

    @Test
    fun theChosenDistanceIsStoredOnlyOnceNothingIsPending() {
        val vm = viewModel()
        vm.setSelectedLocation(LatLngInfo(55.6798, 12.5911))
        vm.selectedDistance = 4.0
        // The distance is not stored while the picker is pending; the radius stays 0.0.
        assertEquals(0.0, AppPreferences.getRadius(), 0.0)
        // Clearing both pending flags is what writes the radius of 4.0.
        vm.setPending(false, false)
        assertEquals(4.0, AppPreferences.getRadius(), 0.0)
    }

    @Test
    fun confirmStoresThePlacePickedFromTheSearchWithTheSliderDistance() {
        val activity = Robolectric.buildActivity(LocationPickerActivity::class.java).setup().get()
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<LocationPickerFragment2>().single()
        waitFor { picker.view.isMapReady }
        val root = picker.requireView()
        root.findViewById<EditText>(R.id.searchField)!!.setText("nyhavn")
        val list = root.findViewById<ListView>(R.id.locationList)!!
        // The single match must be listed before it can be picked.
        waitFor { list.adapter?.count == 1 }
        list.performItemClick(null, 0, 0)
        // The slider counts miles here (US locale); the picker keeps kilometres.
        root.findViewById<Slider>(R.id.distanceSlider)!!.value = 5f
        root.findViewById<View>(R.id.btnConfirmLocation)!!.performClick()

        // The map's centre, as its projection gives it back.
        assertEquals(55.6798, AppPreferences.getLatitude(), 1e-4)
        assertEquals(12.5911, AppPreferences.getLongitude(), 1e-4)
        // A place picked from the search is stored under "Selected location", not its address.
        assertEquals("Selected location", AppPreferences.getLocationName())
        // Five miles at 1.609344 km per mile is 8.04672 km.
        assertEquals(5 * 1.609344, AppPreferences.getRadius(), 1e-6)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aFailedSearchShowsThePickersError() {
        val activity = Robolectric.buildActivity(LocationPickerActivity::class.java).setup().get()
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<LocationPickerFragment2>().single()
        waitFor { picker.view.isMapReady }
        // The server can't be reached.
        rule.server.close()
        // Setting the text starts the search; no button is pressed.
        picker.requireView().findViewById<EditText>(R.id.searchField)!!.setText("nyhavn")
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals(activity.getString(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later), ShadowToast.getTextOfLatestToast())
    }
}
