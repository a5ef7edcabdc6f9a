package com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail

import androidx.lifecycle.ViewModel
import app.userdata.ApiClient
import repositories.PaymentRepository

/** The view model that ViewModelFactory builds for this screen. */
class PaymentDetailViewModel(
    private val paymentRepository: PaymentRepository
) : ViewModel() {
    /** Set by ViewModelFactory after construction. */
    lateinit var apiClient: ApiClient
}
