/*
 * Holds the CO2e screen's observable state: a loading flag, the fetched response wrapped in
 * Resource, and error events carried as FetchState.
 */
package com.app.tgtg.activities.tabmorestuff.co2esaved

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.tgtg.model.remote.user.response.Co2eSavedResponse
import repositories.OrderRepository
import resource.Resource
import state.FetchState

/** The view model that ViewModelFactory builds for this screen. */
class Co2eSavedViewModel(
    val repository: OrderRepository
) : ViewModel() {
    val tracker = Analytics
    /**
     * Starts with no value; the activity sets it to true before fetching.
     */
    val isLoading = MutableLiveData<Boolean>()
    val dranoNiaData = MutableLiveData<Resource<Co2eSavedResponse>>()
    val errorEvent = MutableLiveData<Resource<FetchState>>()
}
