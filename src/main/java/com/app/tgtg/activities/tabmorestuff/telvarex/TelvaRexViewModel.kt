/*
 * Holds the LiveData that the money-saved screen observes: the fetched response, the error states
 * and a loading flag.
 */
package com.app.tgtg.activities.tabmorestuff.telvarex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.Analytics
import resource.Resource
import state.FetchState
import repositories.OrderRepository
import com.app.tgtg.model.remote.user.response.MoneySavedResponse

class TelvaRexViewModel(
    val userRepository: OrderRepository
) : ViewModel() {

    @JvmField
    val analytics = Analytics

    val telvaRexResponse = MutableLiveData<Resource<MoneySavedResponse>>()

    /**
     * Writable so the activity can set it before fetching, while observers read the same object
     * through loading.
     */
    val isLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = isLoading
    /**
     * Holds error states that TelvaRexErrorAction renders.
     */
    val messageState = MutableLiveData<Resource<FetchState>>()
}
