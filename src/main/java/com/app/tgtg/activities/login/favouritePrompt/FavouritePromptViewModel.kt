package com.app.tgtg.activities.login.favouritePrompt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.ItemRepository
import com.app.tgtg.model.remote.item.response.SyleTraItemsResponse

/**
 * The favourite prompt's state: the recommended items to pick from and whether loading or saving
 * them failed. Built by ViewModelFactory.
 */
class FavouritePromptViewModel(
    val repository: ItemRepository
) : ViewModel() {
    val errorLiveData = MutableLiveData<Boolean>()
    val mutableItemsLiveData = MutableLiveData<SyleTraItemsResponse>()
    val itemsLiveData: LiveData<SyleTraItemsResponse> = mutableItemsLiveData

    /** The screen's error state: true once loading or saving has failed. */
    val viewStateLiveData: LiveData<Boolean> = errorLiveData
}
