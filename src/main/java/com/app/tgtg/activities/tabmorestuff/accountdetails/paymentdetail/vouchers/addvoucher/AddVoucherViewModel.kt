package com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.addvoucher

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import repositories.PaymentRepository

/** The view model that ViewModelFactory builds for this screen. */
class AddVoucherViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val paymentRepository: PaymentRepository
) : ViewModel()
