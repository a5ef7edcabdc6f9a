/*
 * Fetches one page of a Discover bucket and publishes the outcome through four LiveData streams.
 * Loading turns true before the request and false after it. On success the empty flag is set
 * before the bucket; on failure only the error is set.
 */
package com.app.tgtg.activities.tabdiscover.browsebuckets

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.ItemRepository
import com.app.tgtg.model.remote.discover.request.BucketFillerType
import com.app.tgtg.model.remote.discover.request.SingleBucketPaging
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import kotlinx.coroutines.launch

/** Loads the bucket the bucket screen shows by its filler type (one page of [PAGE_SIZE] items). */
class BrowseBucketViewModel(
    private val itemRepository: ItemRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    val bucketState = MutableLiveData<DiscoverBucket>()
    val errorState = MutableLiveData<Throwable>()
    val loadingState = MutableLiveData<Boolean>()
    val emptyState = MutableLiveData<Boolean>()

    fun initialize(fillerType: String) {
        loadingState.value = true
        viewModelScope.launch {
            try {
                // Page 0 with PAGE_SIZE 50 asks for the first 50 items; nothing here requests
                // later pages.
                val bucket = itemRepository.fetchBucket(BucketFillerType(fillerType), SingleBucketPaging(0, PAGE_SIZE))
                // A null item list counts as empty, the same as a list with no items.
                emptyState.value = bucket.items.isNullOrEmpty()
                bucketState.value = bucket
            } catch (e: Exception) {
                errorState.value = e
            }
            // Runs after both the success path and the caught failure, so loading ends either way.
            loadingState.value = false
        }
    }

    companion object {
        const val PAGE_SIZE = 50
    }
}
