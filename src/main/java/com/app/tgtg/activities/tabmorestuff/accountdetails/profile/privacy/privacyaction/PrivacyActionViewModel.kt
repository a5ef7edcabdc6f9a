package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.privacy.PrivacyPolicy
import app.userdata.UserDataManager
import repositories.OrderRepository

/** The view model that ViewModelFactory builds for this screen. */
class PrivacyActionViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val orderRepository: OrderRepository,
    private val userDataManager: UserDataManager,
    private val privacyPolicy: PrivacyPolicy
) : ViewModel()
