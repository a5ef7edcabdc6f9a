package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.ItemRepository
import app.userdata.UserDataManager
import com.app.tgtg.model.remote.item.response.Item
import kotlinx.coroutines.launch

/** The view model that ViewModelFactory builds for this screen. */
class HiddenStoresViewModel(
    private val itemRepository: ItemRepository,
    private val userDataManager: UserDataManager
) : ViewModel() {
    /** The number of loads asked for; the screen loads its list again on each new value. */
    val loads = MutableLiveData(0)

    fun reload() {
        loads.value = (loads.value ?: 0) + 1
    }

    /** Hides [item]'s store again; the list reloads once the server has answered. */
    fun removeHiddenStore(item: Item) {
        val storeId = item.store.storeId ?: return
        viewModelScope.launch {
            runCatching { itemRepository.removeHiddenStore(storeId) }
            reload()
        }
    }
}
