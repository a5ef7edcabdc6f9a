package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.ItemRepository
import app.userdata.UserDataManager
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.unlock.UnlockHiddenStoreActivity
import com.app.tgtg.model.remote.discover.request.BucketFillerType
import com.app.tgtg.model.remote.discover.request.DiscoverSingleBucketRequest
import com.app.tgtg.model.remote.discover.request.SingleBucketPaging
import com.app.tgtg.model.remote.item.response.Item
import kotlinx.coroutines.launch
import navigation.NavigateEvent
import navigation.NavigationEventChannel

/** The view model that ViewModelFactory builds for this screen. */
class HiddenStoresViewModel(
    private val itemRepository: ItemRepository,
    private val userDataManager: UserDataManager
) : ViewModel() {
    /** The user's unlocked stores, one item each, as the server last listed them. */
    val stores = MutableLiveData<List<Item>>()

    /** Where the screen goes next (DispatchingObserver 9). */
    val navigationEvents = NavigationEventChannel()

    /** Lists the user's unlocked stores again (the "HiddenStores" bucket, wherever the user is); a failed load keeps the list shown. */
    fun reload() {
        viewModelScope.launch {
            val request = DiscoverSingleBucketRequest(userDataManager.currentUserId, fillerType = BucketFillerType(FILLER), paging = SingleBucketPaging(0, PAGE_SIZE))
            runCatching { itemRepository.getApi().discoverSingleBucket(request) }
                .onSuccess { stores.value = it.bucket.items.orEmpty() }
        }
    }

    /** Opens the unlock screen, whose result reloads the list. */
    fun unlockStore() = navigationEvents.send(NavigateEvent(UnlockHiddenStoreActivity::class.java, forResult = true))

    /** Hides [item]'s store again; the list reloads once the server has answered. */
    fun removeHiddenStore(item: Item) {
        val storeId = item.store.storeId ?: return
        viewModelScope.launch {
            runCatching { itemRepository.removeHiddenStore(storeId) }
            reload()
        }
    }

    companion object {
        const val FILLER = "HiddenStores"
        const val PAGE_SIZE = 50
    }
}
