package com.app.tgtg.activities.locationpicker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.userdata.ItemApi
import app.userdata.UserDataManager
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.mapService.response.SearchLocationResponse
import kotlinx.coroutines.launch
import preferences.AppPreferences
import repositories.ManufacturerRepository
import repositories.storedRadius

/** The location picker's state: the place on the map, the distance and the address search. */
class LocationPickerViewModel(
    private val manufacturerRepository: ManufacturerRepository,
    private val userDataManager: UserDataManager,
    private val itemApi: ItemApi
) : ViewModel() {
    /** The place the map is on. */
    val selectedLocation = MutableLiveData<LatLngInfo>()

    /** The places the server found for the last search. */
    val searchResults = MutableLiveData<SearchLocationResponse>()

    /** A failed search. */
    val searchError = MutableLiveData<Throwable?>()

    /** The distance chosen on the slider, in km (the stored one, else the default, until the slider moves). */
    var selectedDistance: Double = storedRadius()

    /** True until the user confirms a place. */
    var pending = true
        private set

    var isLoading = false
        private set

    fun setSelectedLocation(location: LatLngInfo) {
        selectedLocation.value = location
    }

    /** Once nothing is pending any more, the chosen distance is stored with the place. */
    fun setPending(pending: Boolean, isLoading: Boolean) {
        this.pending = pending
        this.isLoading = isLoading
        if (!pending) AppPreferences.setRadius(selectedDistance)
    }

    /** Where the map opens: the stored place, else the middle of the user's map bounds. */
    fun startLocation(): LatLngInfo {
        itemApi.fetchLatLngInfo()?.let { return it }
        val settings = userDataManager.currentSettings
        val southWest = settings.mapBoundsSouthWest ?: return LatLngInfo()
        val northEast = settings.mapBoundsNorthEast ?: return southWest
        return LatLngInfo((southWest.latitude + northEast.latitude) / 2, (southWest.longitude + northEast.longitude) / 2)
    }

    /** Looks [query] up on the server; the answer goes to [searchResults]. */
    fun searchLocation(query: String) {
        viewModelScope.launch {
            try {
                searchResults.value = manufacturerRepository.searchLocation(query)
            } catch (e: Exception) {
                searchError.value = e
            }
        }
    }
}
