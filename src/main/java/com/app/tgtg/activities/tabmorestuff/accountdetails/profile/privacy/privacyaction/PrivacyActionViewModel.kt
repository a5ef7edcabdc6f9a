package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.privacy.PrivacyPolicy
import app.userdata.UserDataManager
import kotlinx.coroutines.launch
import repositories.OrderRepository

/** The view model that ViewModelFactory builds for this screen. */
class PrivacyActionViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val orderRepository: OrderRepository,
    private val userDataManager: UserDataManager,
    private val privacyPolicy: PrivacyPolicy
) : ViewModel() {
    /** Whether this screen deletes the account ([ACTION] [DELETE]) rather than requesting the user's data. */
    val isDelete: Boolean get() = savedStateHandle.get<String>(ACTION) == DELETE

    /** Whether the server took the request. */
    val result = MutableLiveData<Boolean>()

    /** Sends the request for the signed-in user's address. */
    fun send() {
        val email = userDataManager.currentUser.email
        viewModelScope.launch {
            result.value = runCatching {
                if (isDelete) orderRepository.deleteUser(email) else orderRepository.exportUserData(email)
            }.isSuccess
        }
    }

    companion object {
        const val ACTION = "privacyAction"
        const val EXPORT = "EXPORT"
        const val DELETE = "DELETE"
    }
}
