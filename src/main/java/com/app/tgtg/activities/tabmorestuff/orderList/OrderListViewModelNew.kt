package com.app.tgtg.activities.tabmorestuff.orderList

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.tgtg.model.remote.MonthlyOrders
import kotlinx.coroutines.launch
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
        // Runs in viewModelScope, so it is cancelled when the view model is cleared. postValue is
        // used because loadOrders is called from an IO thread.
        viewModelScope.launch {
            orders.postValue(orderRepository.getOrders(nextPage))
        }
    }
}
