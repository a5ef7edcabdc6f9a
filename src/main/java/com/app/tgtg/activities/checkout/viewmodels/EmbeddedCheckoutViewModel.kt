package com.app.tgtg.activities.checkout.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.CheckoutApiWrapper
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.order.response.CreateOrderResponse.CreateOrderState
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.user.requests.UserAddress
import kotlinx.coroutines.launch
import preferences.AppPreferences

/** The view model that ViewModelFactory builds for this screen. */
class EmbeddedCheckoutViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val checkoutApiWrapper: CheckoutApiWrapper
) : ViewModel() {
    /** The sheet's step, as the sheet last recorded it. */
    var state = 1
        private set

    /** The step the back key left the sheet at (1: closed from the first step). */
    @JvmField
    var backState = 0

    @JvmField
    var selectedPaymentMethods: PaymentMethods? = null

    var item: Item? = null
    var origin: String? = null
    var userAddress: UserAddress? = null

    /** The order reserved for this checkout, once the server made it. */
    var order: Order? = null
        private set

    /** A parcel's order sent for pickup with its address. */
    var pickUpOrder: Order? = null
        private set

    private val paymentMethodsList = ArrayList<PaymentMethods>()

    /** True once the order is reserved, false when it was refused. */
    var orderCreated = MutableLiveData<Boolean>()
        private set

    /** Why the server made no order. */
    var createOrderState = MutableLiveData<CreateOrderState>()
        private set

    /** True when a call failed before the server answered. */
    var errorEvent = MutableLiveData<Boolean>()
        private set

    /** Whether the parcel's address was saved with its order. */
    var paymentResult: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData<Boolean>() }
        private set

    /** A new checkout: no order yet, and none of the last checkout's answers (they outlive it, with the screen). */
    fun startCheckout() {
        order = null
        pickUpOrder = null
        selectedPaymentMethods = null
        orderCreated = MutableLiveData()
        createOrderState = MutableLiveData()
        errorEvent = MutableLiveData()
        paymentResult = lazy { MutableLiveData<Boolean>() }
    }

    fun setState(state: Int) {
        this.state = state
        savedStateHandle.set("state", state)
    }

    fun isManufacture(): Boolean = item?.information?.manufacturerInformation != null

    /** The method the buyer chose, for the payment. */
    fun getPaymentMethods(): PaymentMethods? = selectedPaymentMethods

    fun getPaymentMethodsList(): List<PaymentMethods> = paymentMethodsList

    fun setPaymentMethods(methods: List<PaymentMethods>) {
        paymentMethodsList.clear()
        paymentMethodsList.addAll(methods)
    }

    fun getSelectedPaymentMethod(): PaymentMethods? = selectedPaymentMethods

    /** The saved payment token the buyer allowed to use with biometrics, if any. */
    fun getStoredToken(): String? = AppPreferences.usersettings.getString(PAYMENT_TOKEN, null)

    fun storeToken(token: String) = AppPreferences.usersettings.edit().putString(PAYMENT_TOKEN, token).apply()

    fun selectPaymentMethods(paymentMethods: PaymentMethods) {
        selectedPaymentMethods = paymentMethods
    }

    /** Reserves one of the item for the buyer. */
    fun createOrder() {
        val itemId = item?.information?.itemId ?: return
        viewModelScope.launch {
            try {
                val response = checkoutApiWrapper.createOrder(itemId, 1)
                if (response.state == CreateOrderState.SUCCESS && response.order != null) {
                    order = response.order
                    orderCreated.value = true
                } else {
                    // The refusal ends the checkout first; its reason is then shown.
                    orderCreated.value = false
                    createOrderState.value = response.state
                }
            } catch (e: Exception) {
                errorEvent.value = true
            }
        }
    }

    fun saveAddress(address: UserAddress) {
        userAddress = address
        val orderId = order?.orderId ?: return
        viewModelScope.launch {
            val saved = try {
                checkoutApiWrapper.setOrderAddress(orderId, address)
                AppPreferences.cachedUserAddress = address
                pickUpOrder = order
                true
            } catch (e: Exception) {
                false
            }
            paymentResult.value.value = saved
        }
    }

    private companion object {
        const val PAYMENT_TOKEN = "payment_token"
    }
}
