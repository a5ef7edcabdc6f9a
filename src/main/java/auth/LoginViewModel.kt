package auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.userdata.ApiClient
import app.userdata.UserDataManager
import app.utils.ClickAndErrorHelpers
import com.app.tgtg.activities.locationpicker.LocationPickerActivity
import com.app.tgtg.activities.login.favouritePrompt.SyleTraActivity
import com.app.tgtg.model.remote.user.requests.EmailAuthenticateRequest
import com.app.tgtg.model.remote.user.requests.LoginByThirdPartyRequest
import com.app.tgtg.model.remote.user.response.LoginResponse
import com.app.tgtg.services.user.AuthPolling
import com.app.tgtg.services.user.AuthPolling.PollState
import kotlinx.coroutines.launch
import navigation.NavigateEvent
import navigation.NavigationEventChannel
import resource.Resource
import results.AuthResult

/**
 * Signs the user in by email (a login link, then polling until it is confirmed), Google or
 * Facebook. Once signed in, the user goes on to the favourite prompt, or to the location picker
 * first when the device's location is off.
 */
class LoginViewModel(private val isLocationEnabled: Boolean) : ViewModel() {

    class Factory(private val isLocationEnabled: Boolean) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = LoginViewModel(isLocationEnabled) as T
    }

    val errorLiveData = MutableLiveData<Resource<AuthResult>>()
    val loginResult = NavigationEventChannel()

    var googleSignInManager: GoogleSignInManager? = GoogleSignInManager(ThirdPartyListener("GOOGLE"))
    var facebookSignInManager: FacebookSignInManager? = FacebookSignInManager(ThirdPartyListener("FACEBOOK"))

    /** True from an email login request until its poll ends. */
    private var polling = false

    private val pollObserver = Observer<PollState> { state ->
        if (!polling) return@Observer
        when (state) {
            is PollState.Confirmed -> {
                polling = false
                completeLogin(state.login)
            }
            is PollState.Failed -> {
                polling = false
                fail(AuthResult.FAILED, state.error)
            }
            else -> {}
        }
    }

    init {
        AuthPolling.pollingState.observeForever(pollObserver)
    }

    /** Asks the server to mail a login link to [email], then polls until the user has confirmed it. */
    fun authenticateWithEmail(email: String) {
        viewModelScope.launch {
            try {
                val response = ApiClient.getInstance().service.authByEmail(EmailAuthenticateRequest(email))
                polling = true
                AuthPolling.start(email, response.pollingId!!)
            } catch (e: Exception) {
                fail(if (ClickAndErrorHelpers.isHttpError(e, 429)) AuthResult.TOO_MANY_ATTEMPTS else AuthResult.FAILED, e)
            }
        }
    }

    private fun loginWithThirdParty(provider: String, token: String) {
        viewModelScope.launch {
            try {
                completeLogin(ApiClient.getInstance().service.loginByThirdParty(LoginByThirdPartyRequest(provider, token)))
            } catch (e: Exception) {
                fail(AuthResult.FAILED, e)
            }
        }
    }

    /** Keeps the session and the user, then sends the user on to the next screen. */
    private fun completeLogin(login: LoginResponse) {
        viewModelScope.launch {
            try {
                val users = UserDataManager.instance
                users.setAccessToken(login.accessToken, login.refreshToken, login.expiresIn)
                users.setUserData(ApiClient.getInstance().service.getUserData())
                users.loadUserSettings()
                loginResult.send(
                    if (isLocationEnabled) NavigateEvent(SyleTraActivity::class.java, clearTask = true)
                    else NavigateEvent(
                        LocationPickerActivity::class.java,
                        mapOf("IS_ONBOARDING" to true, "IS_NEW_USER" to true),
                        clearTask = true,
                    )
                )
            } catch (e: Exception) {
                fail(AuthResult.FAILED, e)
            }
        }
    }

    private fun fail(code: Int, error: Throwable?) {
        errorLiveData.value = Resource(AuthResult(code, error))
    }

    override fun onCleared() {
        AuthPolling.pollingState.removeObserver(pollObserver)
    }

    /** Hears the Google or Facebook sign-in's answer. */
    private inner class ThirdPartyListener(private val provider: String) : SignInListener {
        override fun onSuccess(token: String?) {
            if (token == null) onFailure() else loginWithThirdParty(provider, token)
        }

        override fun onCancel() = fail(AuthResult.CANCELLED, null)

        override fun onFailure() = fail(AuthResult.FAILED, null)
    }
}
