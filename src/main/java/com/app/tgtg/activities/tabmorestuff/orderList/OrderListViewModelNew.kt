package com.app.tgtg.activities.tabmorestuff.orderList

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.tgtg.model.remote.MonthlyOrders
import kotlinx.coroutines.launch
import java.io.IOException
import app.orders.OrderHistoryRepository
import resource.Resource
import state.FetchState

class OrderListViewModelNew(val orderRepository: OrderHistoryRepository) : ViewModel() {

    var fetching = false

    var nextPage: Int? = null

    var lastPage: Int? = null

    val analytics = Analytics

    val orders = MutableLiveData<Resource<List<MonthlyOrders>>>()

    val loading = MutableLiveData<Boolean>()

    /**
     * Same object as loading; both names observe one value.
     */
    val isLoading: MutableLiveData<Boolean> = loading

    val errorState = MutableLiveData<Resource<FetchState>>()

    var hasMore = true

    fun loadOrders() {
        // Only the first page shows the full-screen loading state
        if (lastPage == null) {
            loading.postValue(true)
        }
        // Runs in viewModelScope (on the main thread), so it is cancelled when the view model is
        // cleared. The page is handed on before the paging moves, so its handler still sees
        // lastPage null for the first page.
        viewModelScope.launch {
            try {
                val page = orderRepository.getOrders(nextPage)
                orders.value = page
                hasMore = page.content.isNotEmpty()
                lastPage = nextPage ?: 1
                nextPage = lastPage!! + 1
            } catch (e: Exception) {
                errorState.value = Resource(if (e is IOException) FetchState.NoConnection else FetchState.GenericError)
            }
            loading.value = false
            fetching = false
        }
    }
}
