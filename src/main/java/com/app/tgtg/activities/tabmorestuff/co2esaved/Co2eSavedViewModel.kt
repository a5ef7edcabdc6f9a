package com.app.tgtg.activities.tabmorestuff.co2esaved

import androidx.lifecycle.ViewModel
import repositories.OrderRepository

/** The view model that ViewModelFactory builds for this screen. */
class Co2eSavedViewModel(
    private val repository: OrderRepository
) : ViewModel()
