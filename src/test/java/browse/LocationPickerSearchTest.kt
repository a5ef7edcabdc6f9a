package browse

import androidx.lifecycle.ViewModelProvider
import com.app.tgtg.activities.locationpicker.LocationPickerViewModel
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.item.LatLngInfo
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import preferences.AppPreferences
import testing.ServerRule

@RunWith(RobolectricTestRunner::class)
class LocationPickerSearchTest {
    @get:Rule
    val rule = ServerRule()

    /** The picker's view model, as the app's view model factory makes it. */
    private fun viewModel(): LocationPickerViewModel {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return ViewModelProvider(activity).get(LocationPickerViewModel::class.java)
    }

    @Test
    fun searchListsThePlacesTheServerFinds() {
        val vm = viewModel()
        vm.searchLocation("copenhagen")
        waitFor { vm.searchResults.value != null }
        assertEquals(listOf("Copenhagen Central Station, Copenhagen", "Nyhavn, Copenhagen"), vm.searchResults.value!!.locations!!.map { it.address })

        vm.searchLocation("Timbuktu")
        waitFor { vm.searchResults.value!!.locations!!.isEmpty() }
    }

    @Test
    fun theChosenDistanceIsStoredOnlyOnceNothingIsPending() {
        val vm = viewModel()
        vm.setSelectedLocation(LatLngInfo(55.6798, 12.5911))
        vm.selectedDistance = 4.0
        assertEquals(0.0, AppPreferences.getRadius(), 0.0)
        vm.setPending(false, false)
        assertEquals(4.0, AppPreferences.getRadius(), 0.0)
    }
}
