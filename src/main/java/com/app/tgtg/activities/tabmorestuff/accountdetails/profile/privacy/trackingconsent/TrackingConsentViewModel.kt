package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import repositories.OrderRepository

/** The view model that ViewModelFactory builds for this screen. */
class TrackingConsentViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val orderRepository: OrderRepository,
    private val consentScreenId: String,
    private val appInfo: String
) : ViewModel()
