package com.app.tgtg.activities.main.fragments.manufacturers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.ItemRepository
import app.userdata.UserDataManager
import com.app.tgtg.model.remote.item.response.Item
import kotlinx.coroutines.launch
import repositories.OrderRepository
import state.FetchState
import java.io.IOException

/** The parcel list: the parcels delivered to the user, a page at a time. */
class FragmentManufacturerViewModel(
    private val itemRepository: ItemRepository,
    private val orderRepository: OrderRepository,
    private val userDataManager: UserDataManager
) : ViewModel() {
    /** Pages count from 1: none is loaded while [currentPage] is [startPage]. */
    val startPage = 0
    val pageSize = 20
    var currentPage = startPage
        private set
    var totalPages = 1
        private set
    var isLoading = false
    var isLastPage = false

    /** The tab shown; 0 is the parcel list. */
    var selectedTab = 0

    /** true while the first page loads. */
    val loading = MutableLiveData<Boolean>()

    /** Why the last page could not be loaded. */
    val errorState = MutableLiveData<FetchState>()

    /** Starts the list over: the next [getItems] loads the first page. */
    fun reset() {
        currentPage = startPage
        totalPages = 1
        isLastPage = false
        isLoading = false
    }

    /**
     * Loads the page after the last one loaded. Its items arrive on the returned LiveData; a failure
     * goes to [errorState] instead.
     */
    fun getItems(): LiveData<List<Item>> {
        val page = MutableLiveData<List<Item>>()
        val first = currentPage == startPage
        isLoading = true
        if (first) loading.value = true
        viewModelScope.launch {
            try {
                val response = itemRepository.getManufacturerItems(currentPage + 1, pageSize)
                currentPage++
                totalPages = response.totalPages
                page.value = response.items
            } catch (e: Exception) {
                errorState.value = if (e is IOException) FetchState.NetworkError() else FetchState.GenericError
            } finally {
                isLoading = false
                if (first) loading.value = false
            }
        }
        return page
    }
}
