package com.app.tgtg.activities.main.fragments.browse.viewmodel

import androidx.lifecycle.ViewModel
import app.repository.ItemRepository

/** The view model that ViewModelFactory builds for this screen. */
class BrowseViewModel(
    private val itemRepository: ItemRepository
) : ViewModel()
