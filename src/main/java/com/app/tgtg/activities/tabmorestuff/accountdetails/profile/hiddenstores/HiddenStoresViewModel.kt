package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores

import androidx.lifecycle.ViewModel
import app.repository.ItemRepository
import app.userdata.UserDataManager

/** The view model that ViewModelFactory builds for this screen. */
class HiddenStoresViewModel(
    private val itemRepository: ItemRepository,
    private val userDataManager: UserDataManager
) : ViewModel()
