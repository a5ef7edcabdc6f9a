package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.userdata.Environment
import app.userdata.UserDataManager
import repositories.OrderRepository

/** The view model that ViewModelFactory builds for this screen. */
class EditDataViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val orderRepository: OrderRepository,
    private val userDataManager: UserDataManager,
    private val environment: Environment
) : ViewModel()
