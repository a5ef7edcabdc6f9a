package com.app.tgtg.activities.login.favouritePrompt

import androidx.lifecycle.ViewModel
import app.repository.ItemRepository

/** The view model that ViewModelFactory builds for this screen. */
class FavouritePromptViewModel(
    private val repository: ItemRepository
) : ViewModel()
