package com.app.tgtg.services.user

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.userdata.ApiClient
import com.app.tgtg.model.remote.user.requests.AuthByRequestPollingIdRequest
import com.app.tgtg.model.remote.user.response.LoginResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Polls the server until a login started by email is confirmed. */
class AuthPolling {
    /** Where the poll of an email login stands. */
    sealed class PollState {
        object Polling : PollState()
        class Confirmed(val login: LoginResponse) : PollState()
        class Failed(val error: Throwable) : PollState()

        /** No poll running: where the state goes back once a confirmed login has been handled. */
        object Idle : PollState()

        companion object {
            @JvmField
            val IDLE: PollState = Idle
        }
    }

    companion object {
        /** Milliseconds between two polls. */
        const val POLL_INTERVAL = 3000L

        private var job: Job? = null

        @JvmField
        val pollingState = MutableLiveData<PollState>()

        /** Polls with [pollingId] until the user confirms the login sent to [email]. */
        @JvmStatic
        fun start(email: String, pollingId: String) {
            job?.cancel()
            pollingState.value = PollState.Polling
            job = GlobalScope.launch(Dispatchers.Main) {
                val request = AuthByRequestPollingIdRequest(email, pollingId)
                while (true) {
                    delay(POLL_INTERVAL)
                    val state = try {
                        val response = ApiClient.getInstance().service.authByRequestPollingId(request)
                        val login = response.body()
                        // A success without tokens means the user has not confirmed yet.
                        if (!response.isSuccessful) PollState.Failed(retrofit2.HttpException(response))
                        else if (login?.accessToken != null) PollState.Confirmed(login)
                        else null
                    } catch (e: Exception) {
                        PollState.Failed(e)
                    }
                    if (state != null) {
                        job = null
                        pollingState.value = state
                        return@launch
                    }
                }
            }
        }

        /** Ties the poll to [owner]'s screen: it stops when that screen is destroyed. */
        @JvmStatic
        fun attach(owner: LifecycleOwner) {
            owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY && (owner !is android.app.Activity || !owner.isChangingConfigurations)) {
                    job?.cancel()
                    job = null
                }
            })
        }

        /** Stops a running poll. */
        @JvmStatic
        fun stop(context: Context) {
            job?.cancel()
            job = null
        }
    }
}
