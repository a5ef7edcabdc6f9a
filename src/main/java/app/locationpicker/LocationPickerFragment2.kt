package app.locationpicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.consent.ConsentConfig
import app.dispatch.ScreenObserver2
import com.app.tgtg.R
import com.app.tgtg.activities.locationpicker.LocationPickerViewModel
import com.app.tgtg.model.remote.item.LatLngInfo

/**
 * The location picker screen: a map with the distance circle, an address search and the buttons
 * to use the device's location or confirm the place on the map. Its views and map are in [view].
 */
class LocationPickerFragment2 : BaseHiltFragment() {
    /** The picker's views and map (the fragment's own View is requireView()). */
    @get:JvmName("getPickerView")
    @set:JvmName("setPickerView")
    lateinit var view: LocationPickerController

    /** Set once the user picked a place from the search. */
    @JvmField
    var hasSelection = false

    /** Set while the device's position is being looked up. */
    @JvmField
    var isLoading = false

    /** Opened during first run (IS_ONBOARDING), for a new user (IS_NEW_USER). */
    @JvmField
    var fromSetup = false

    @JvmField
    var showPrompt = false

    /** Whether the hint of an empty search result is shown. */
    var hintShown = false

    var searchQuery = ""

    /** Places to mark on the map (stores around the location). */
    var latLngs: List<LatLngInfo>? = null

    private val pickerViewModel: LocationPickerViewModel by viewModels()

    private val consentConfig = ConsentConfig()

    fun getViewModel(): LocationPickerViewModel = pickerViewModel

    fun getConsentConfig(): ConsentConfig = consentConfig

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.location_picker, container, false)

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        fromSetup = requireActivity().intent.getBooleanExtra("IS_ONBOARDING", false)
        showPrompt = requireActivity().intent.getBooleanExtra("IS_NEW_USER", false)
        view = LocationPickerController(this, root)
        pickerViewModel.searchResults.observe(viewLifecycleOwner, ScreenObserver2(this, 3))
        pickerViewModel.searchError.observe(viewLifecycleOwner, com.adyen.checkout.issuerlist.ObserverRouter(this, 4))
        view.start(savedInstanceState)
    }

    /**
     * Confirmed on "Your location" without picking another place: the device's location stays the
     * one in use (with the distance chosen) and the picker closes.
     */
    fun showRecentLocation() {
        pickerViewModel.setPending(false, isLoading)
        consentConfig.showDefault(requireActivity())
        view.finishSelection()
    }

    override fun onResume() {
        super.onResume()
        view.mapViewWrapper.onResume()
    }

    override fun onPause() {
        view.mapViewWrapper.onPause()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (::view.isInitialized) view.mapViewWrapper.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        view.mapViewWrapper.onDestroy()
        super.onDestroyView()
    }

    companion object {
        const val REQUEST_CODE = 1212
    }
}
