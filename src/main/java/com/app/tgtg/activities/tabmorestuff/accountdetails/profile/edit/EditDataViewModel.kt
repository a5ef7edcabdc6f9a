package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.helpers.AppInfoUtils
import app.userdata.ApiClient
import app.userdata.Environment
import app.userdata.UserDataManager
import com.app.tgtg.model.remote.user.requests.ResendWelcomeEmailRequest
import kotlinx.coroutines.launch
import profile.EditType
import profile.EmailStatusState
import repositories.OrderRepository

/** The view model that ViewModelFactory builds for this screen. */
class EditDataViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val orderRepository: OrderRepository,
    val userDataManager: UserDataManager,
    private val environment: Environment
) : ViewModel() {
    /** The user's email status, as last read from the server. */
    @JvmField val emailStatus = MutableLiveData<EmailStatusState>()

    /** What the screen's two fields hold: the name and its detail. */
    @JvmField val name = MutableLiveData<String>()
    @JvmField val detail = MutableLiveData<String>()

    /** What the two fields held when editing began; save shows only once they change. */
    @JvmField var firstValue: String? = null
    @JvmField var secondValue: String? = null

    /** What the screen edits, as it was opened for. */
    fun getEditType(): EditType? = savedStateHandle.get<EditType>("editType")

    fun updateName(value: String) {
        name.value = value
    }

    fun updateDetail(value: String) {
        detail.value = value
    }

    /**
     * Asks the server to send the verification email to the user's address again; [source] is the
     * email action that asked.
     */
    fun requestVerification(source: Int) {
        val email = userDataManager.currentUser.email ?: ""
        viewModelScope.launch {
            try {
                ApiClient.getInstance().service.resendWelcomeEmail(ResendWelcomeEmailRequest(email))
            } catch (e: Exception) {
                AppInfoUtils.logException(e)
            }
        }
    }
}
