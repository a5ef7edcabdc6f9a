package com.app.tgtg.activities.checkout.viewmodels

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.checkout.CheckoutApiWrapper
import app.helpers.PaymentProcessor
import repositories.OrderRepository

/** The view model that ViewModelFactory builds for this screen. */
class PaymentViewModel(
    private val application: Application,
    private val savedStateHandle: SavedStateHandle,
    private val checkoutApiWrapper: CheckoutApiWrapper,
    private val orderRepository: OrderRepository,
    private val paymentProcessor: PaymentProcessor
) : ViewModel()
