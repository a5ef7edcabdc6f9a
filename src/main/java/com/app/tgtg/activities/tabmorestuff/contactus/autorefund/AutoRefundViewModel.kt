package com.app.tgtg.activities.tabmorestuff.contactus.autorefund

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import repositories.AutoRefundRepository

/** The view model that ViewModelFactory builds for this screen. */
class AutoRefundViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val autoRefundRepository: AutoRefundRepository
) : ViewModel()
