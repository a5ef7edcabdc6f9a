package com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.userdata.ApiClient
import com.app.tgtg.model.remote.payment.PaymentMethods
import kotlinx.coroutines.launch
import repositories.PaymentRepository
import retrofit2.HttpException
import tuples.ValuePair

/** The user's payment methods as the server lists them, and the removal of a saved card. */
class PaymentDetailViewModel(
    private val paymentRepository: PaymentRepository
) : ViewModel() {
    /** Set by ViewModelFactory after construction. */
    lateinit var apiClient: ApiClient

    /** The saved and the offered methods (ViewStateObserver 10 sorts them into the screen's lists). */
    val paymentMethods = MutableLiveData<ArrayList<PaymentMethods>>()

    /** The error a failed listing answered with (ObserverRouter 13 alerts on the codes it knows). */
    val errorCode = MutableLiveData<String>()

    /** Whether a card was removed, and the position of its row (DispatchingObserver 8). */
    val cardRemoved = MutableLiveData<ValuePair<Boolean, Int>>()

    fun loadPaymentMethods() {
        viewModelScope.launch {
            runCatching { paymentRepository.listPaymentMethods() }
                .onSuccess { paymentMethods.value = ArrayList(it) }
                .onFailure { errorCode.value = (it as? HttpException)?.response()?.errorBody()?.string() }
        }
    }

    /** Removes [method], shown at row [position], from the user's saved methods on the server. */
    fun deleteSavedCard(method: PaymentMethods, position: Int) {
        viewModelScope.launch {
            val removed = runCatching { paymentRepository.deleteSavedCard(method.paymentMethodId!!).success }.getOrDefault(false)
            cardRemoved.value = ValuePair(removed, position)
        }
    }
}
