package com.app.tgtg.activities.checkout.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.checkout.CheckoutApiWrapper

/** The view model that ViewModelFactory builds for this screen. */
class EmbeddedCheckoutViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val checkoutApiWrapper: CheckoutApiWrapper
) : ViewModel()
