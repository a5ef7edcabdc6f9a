package app.checkout

import app.userdata.ApiClient
import app.userdata.SessionStore

/** The checkout's calls to the backend. */
class CheckoutApiWrapper(private val apiClient: ApiClient, private val sessionStore: SessionStore)
