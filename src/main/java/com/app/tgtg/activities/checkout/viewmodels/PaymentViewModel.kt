package com.app.tgtg.activities.checkout.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.CheckoutApiWrapper
import app.helpers.PaymentProcessor
import app.userdata.PaymentData
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.payment.PaymentMethods
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import preferences.AppPreferences
import repositories.OrderRepository
import session.PaymentSession

/** The view model that ViewModelFactory builds for this screen. */
class PaymentViewModel(
    private val application: Application,
    @JvmField val savedStateHandle: SavedStateHandle,
    private val checkoutApiWrapper: CheckoutApiWrapper,
    private val orderRepository: OrderRepository,
    private val paymentProcessor: PaymentProcessor
) : ViewModel() {
    /** The method the buyer pays with, once one is chosen. */
    @JvmField
    var selectedMethods: PaymentMethods? = null

    @JvmField
    var guestCheckout = false

    var paymentJob: Job? = null

    var actionJob: Job? = null

    private val availableMethods = ArrayList<PaymentMethods>()

    /** The methods from the server; an empty list when they could not be loaded. */
    val paymentMethods = MutableLiveData<List<PaymentMethods>>()

    /** Each payment's id with the state the server gave it. */
    val paymentResult = MutableLiveData<PaymentData>()

    /** True when a payment call failed before the server answered. */
    val paymentError = MutableLiveData<Boolean>()

    fun getAvailableMethods(): Iterable<PaymentMethods> = availableMethods

    fun getPaymentId(): String? = savedStateHandle.get<String>("paymentId")

    /** Loads the payment methods again. */
    fun refresh() {
        viewModelScope.launch {
            val methods = try {
                checkoutApiWrapper.listPaymentMethods()
            } catch (e: Exception) {
                emptyList()
            }
            availableMethods.clear()
            availableMethods.addAll(methods)
            paymentMethods.value = methods
        }
    }

    /** Sends what a payment's extra step (e.g. 3-D Secure) handed back. */
    fun submitPayment(paymentId: String, provider: String, payload: AuthorizationPayload) {
        actionJob = viewModelScope.launch {
            try {
                val response = checkoutApiWrapper.additionalAuthorization(paymentId, provider, payload)
                paymentResult.value = PaymentData(paymentId, response.state.orEmpty())
            } catch (e: Exception) {
                paymentError.value = true
            }
        }
    }

    /**
     * Pays the order with what the payment provider handed back. The answer is this payment's own
     * (an earlier payment's does not stand for it); a payment the server refused has no state.
     */
    fun payOrder(orderId: String, provider: String, payload: AuthorizationPayload): LiveData<PaymentData> {
        val result = MutableLiveData<PaymentData>()
        paymentJob = viewModelScope.launch {
            try {
                val response = checkoutApiWrapper.payOrder(orderId, provider, payload)
                val paymentId = response.paymentId.orEmpty()
                savedStateHandle.set("paymentId", paymentId)
                AppPreferences.savePaymentSession(PaymentSession(paymentId, System.currentTimeMillis()))
                paymentResult.value = PaymentData(paymentId, response.state.orEmpty())
                result.value = paymentResult.value
            } catch (e: Exception) {
                paymentError.value = true
                result.value = PaymentData("", "")
            }
        }
        return result
    }
}
