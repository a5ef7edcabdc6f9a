package com.app.tgtg.activities.main.fragments.favorites

import androidx.lifecycle.ViewModel
import app.repository.ItemRepository

/** The view model that ViewModelFactory builds for this screen. */
class FragmentFavoritesViewModel(
    private val itemRepository: ItemRepository
) : ViewModel()
