package com.app.tgtg.activities.itemview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.ItemRepository
import app.userdata.UserDataManager
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.response.Item
import kotlinx.coroutines.launch

/**
 * One item as the server has it, for the item screens. The screen's extras are the saved state:
 * "item_id" names the item, "source" the screen it was opened from.
 */
class ItemViewViewModel(
    private val itemRepository: ItemRepository,
    private val userDataManager: UserDataManager,
    val savedStateHandle: SavedStateHandle
) : ViewModel() {
    @JvmField val item = MutableLiveData<Item>()

    /** true while the item loads (the loading popup). */
    val routerEvents = MutableLiveData<Boolean>()

    /** Each loaded item, once shown. */
    val activityEvents = MutableLiveData<Boolean>()

    /** false: the item could not be loaded and the screen closes. */
    val viewState = MutableLiveData<Boolean>()

    /** Other stores' items near the item's store (ScreenObserver 1 shows them). */
    val nearbyStores = MutableLiveData<List<Item>>()

    var expanded = false
    var animated = false
    var popupVisible = false
    var pendingCheckout = false

    /** Set once an item has loaded: coming back to the screen loads it again. */
    var shouldRefresh = false
        private set

    fun getSavedState(): SavedStateHandle = savedStateHandle

    /** "donation" for a donation item (opened with its "donation" extra). */
    fun itemType(): String = if (savedStateHandle.contains("donation")) "donation" else "item"

    /** The screen the item was opened from. */
    fun getSource(): String = savedStateHandle.get<String>("source") ?: "Item_View"

    fun getOrigin(): String = getSource()

    /** What the checkout sheet is opened with: where the item was found. */
    fun getCheckoutOptions(): String = getOrigin()

    fun loadItem() {
        val itemId = savedStateHandle.get<String>("item_id") ?: savedStateHandle.get<String>("itemId")
        if (itemId == null) {
            viewState.value = false
            return
        }
        routerEvents.value = true
        viewModelScope.launch {
            val loaded = try {
                itemRepository.getItem(itemId)
            } catch (e: Exception) {
                null
            }
            routerEvents.value = false
            if (loaded == null) {
                viewState.value = false
                return@launch
            }
            item.value = loaded
            shouldRefresh = true
            activityEvents.value = true
            fetchNearbyStores(loaded)
        }
    }

    /** The other stores' items around [item]'s store, nearest first (the Browse item request); a failed fetch shows none. */
    private suspend fun fetchNearbyStores(item: Item) {
        val request = ListItemRequest(userDataManager.currentUserId, item.store.storeLocation.location ?: return, ItemRepository.calculateRadius(itemRepository))
        runCatching { itemRepository.listItems(request) }
            .onSuccess { answer -> nearbyStores.value = answer.items.orEmpty().filter { it.store.storeId != item.store.storeId } }
    }

    fun refresh() = loadItem()

    /** The fomo strip (a countdown to the end of the sale) shows under the bottom bar. */
    var showFomo = false

    /** The toolbar collapses as the header scrolls away, and is collapsed now. */
    var animateToolbar = false
    var toolbarCollapsed = false

    /** The shown item's new favourite state, once the server took a tap on its icon (ScreenObserver2 2, DispatchingObserver 2). */
    val favoriteChanged = MutableLiveData<Boolean>()

    /** Makes [item] a favourite, or no longer one, on the server; the item keeps the new state. */
    suspend fun toggleFavorite(item: Item) {
        if (itemRepository.toggleFavorite(item) && item === this.item.value) favoriteChanged.value = item.favorite
    }

    /** The pickup window has closed: no countdown any more. */
    fun windowClosed() {
        showFomo = false
    }
}
