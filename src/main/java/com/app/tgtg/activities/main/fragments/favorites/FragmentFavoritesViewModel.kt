package com.app.tgtg.activities.main.fragments.favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.favorites.fetchListItems
import app.repository.ItemRepository
import com.app.tgtg.model.remote.item.response.Item
import items.ItemListItem
import resource.Resource
import state.FetchState

/**
 * The Favorites tab's list, kept for the activity: the user's favourite items, a page of
 * [pageSize] at a time, from the server's "Favorites" bucket.
 */
class FragmentFavoritesViewModel(
    val repository: ItemRepository
) : ViewModel() {
    val pageSize = PAGE_SIZE

    /** Pages asked for since the list was last reset. */
    var currentPage = 0

    /** The number, from 1, of the page last asked for. */
    val page: Int get() = currentPage

    /** Pages beyond this many are not asked for. */
    val maxPage = MAX_PAGE

    var isLoading = false
    var endReached = false

    /** [endReached], under the name the tab reads it by. */
    var isLastPage: Boolean by this::endReached

    /** Each page's rows, once. */
    val itemsLive = MutableLiveData<Resource<List<ItemListItem>>>()

    /** The items of the pages loaded since the first, less those no longer favourites; after each page, once. */
    val favorites: LiveData<Resource<List<Item>>> = MediatorLiveData<Resource<List<Item>>>().apply {
        val loaded = ArrayList<Item>()
        addSource(itemsLive) { rows ->
            if (page == 1) loaded.clear()
            loaded += rows.content.mapNotNull { it.item }
            loaded.retainAll { it.favorite }
            value = Resource(loaded.toList())
        }
    }

    /** false once a page has come or failed. */
    val loadingState = MutableLiveData<Boolean>()

    /** Why a page could not be loaded, once. */
    val fetchState = MutableLiveData<Resource<FetchState>>()

    /** Whether the first page holds an item that can be bought now. */
    val hasItemsLive = MutableLiveData<Boolean>()
    val favoriteUpdates: LiveData<Boolean> get() = hasItemsLive

    /** The bucket's title. */
    val titleLive = MutableLiveData<String>()
    val refreshEvents: LiveData<String> get() = titleLive

    /** The item of the row last tapped, once. */
    val lastItem = MutableLiveData<Resource<Item>>()

    /** The index (from 0) of the page after those asked for. */
    fun nextPage(): Int = currentPage

    suspend fun loadFavorites(page: Int) {
        currentPage = page + 1
        fetchListItems(page)
    }

    companion object {
        const val PAGE_SIZE = 10
        const val MAX_PAGE = 50
    }
}
