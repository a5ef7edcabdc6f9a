package com.app.tgtg.activities.itemview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.repository.ItemRepository
import app.userdata.UserDataManager

/** The view model that ViewModelFactory builds for this screen. */
class ItemViewViewModel(
    private val itemRepository: ItemRepository,
    private val userDataManager: UserDataManager,
    private val savedStateHandle: SavedStateHandle
) : ViewModel()
