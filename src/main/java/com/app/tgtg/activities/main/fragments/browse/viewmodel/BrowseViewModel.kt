package com.app.tgtg.activities.main.fragments.browse.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.ItemRepository
import app.userdata.UserDataManager
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.response.Item
import kotlinx.coroutines.launch
import preferences.AppPreferences
import livedata.SingleLiveEvent
import userdata.FilterHolder
import userdata.SearchTracker

/** The Browse tab's state: the items around the location on the map. Shared by the tab's fragments. */
class BrowseViewModel(
    private val itemRepository: ItemRepository
) : ViewModel() {
    /** The items of the last map fetch. */
    val itemsSource = MutableLiveData<List<Item>>()

    /** True while the map's items are being fetched. */
    val loading = MutableLiveData<Boolean>()

    /** ScreenObserver2's name for [loading]. */
    val isLoading: MutableLiveData<Boolean> get() = loading

    /** True from the start of a map fetch until its answer (or failure) arrives. */
    val mapLoading = MutableLiveData<Boolean>()

    /** A failed map fetch, handed to the screen once. */
    val mapErrorEvent = SingleLiveEvent<Throwable>()

    /** The last page of the Browse list (items around the stored location). */
    val listItems = MutableLiveData<ArrayList<Item>>()

    /** A failed list page. */
    val listError = SingleLiveEvent<Throwable>()

    /** Set when the items must be fetched again on the next visit of the map. */
    var needsReload = false

    /** Set when the user moved the search to the map's centre ("use this location"). */
    var mapChanged = false

    /** The stored location, radius, filters and Discover's search the shown items were fetched for. */
    private var fetchedFor: List<Any?>? = null

    private fun currentQuery(): List<Any?> =
        listOf(AppPreferences.getLocationName(), AppPreferences.getLatitude(), AppPreferences.getLongitude(), AppPreferences.getRadius(), FilterHolder.settings, SearchTracker.instance.searchQuery)

    /** True when the stored location, radius, filters or search changed since the items were fetched. */
    fun shouldItemsUpdate(): Boolean = fetchedFor != currentQuery()

    /** Fetches page [mapType] of the items within [radius] km of [latLng] that match Discover's search and the filters in force. */
    fun fetchMapItems(latLng: LatLngInfo, radius: Double, mapType: Int) {
        fetchedFor = currentQuery()
        loading.value = true
        mapLoading.value = true
        val filters = FilterHolder.settings
        viewModelScope.launch {
            try {
                val request = ListItemRequest(UserDataManager.instance.currentUserId, latLng, radius, mapType, PAGE_SIZE, SearchTracker.instance.searchQuery,
                    filters.categories.toList(), filters.collectionTimes.toList(), filters.hideSoldOut)
                itemsSource.value = itemRepository.listItems(request).items.orEmpty()
            } catch (e: Exception) {
                loading.value = false
                mapErrorEvent.value = e
            } finally {
                mapLoading.value = false
            }
        }
    }

    /** Fetches page [page] (from 1) of the list of items around the stored location. */
    fun fetchListItems(page: Int) {
        viewModelScope.launch {
            try {
                val origin = LatLngInfo(AppPreferences.getLatitude(), AppPreferences.getLongitude())
                val radius = ItemRepository.calculateRadius(itemRepository)
                val request = ListItemRequest(UserDataManager.instance.currentUserId, origin, radius, page, LIST_PAGE_SIZE)
                listItems.value = ArrayList(itemRepository.listItems(request).items.orEmpty())
            } catch (e: Exception) {
                listError.value = e
            }
        }
    }

    companion object {
        /** Items per map page. */
        const val PAGE_SIZE = 400

        /** Items per list page. */
        const val LIST_PAGE_SIZE = 20
    }
}
