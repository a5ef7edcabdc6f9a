package com.app.tgtg.services.user

import android.content.Context
import kotlinx.coroutines.Job

/** Polls the server until a login started by email is confirmed. */
class AuthPolling {
    companion object {
        private var job: Job? = null

        /** Stops a running poll. */
        @JvmStatic
        fun stop(context: Context) {
            job?.cancel()
            job = null
        }
    }
}
