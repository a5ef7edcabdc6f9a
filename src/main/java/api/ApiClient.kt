package api

import app.api.ApiService

/** The rating sheet's way to the backend: the app's [app.userdata.ApiClient]. */
class ApiClient private constructor(private val client: app.userdata.ApiClient) {
    fun getService(): ApiService = client.service

    companion object {
        @JvmStatic
        fun getInstance() = ApiClient(app.userdata.ApiClient.getInstance())
    }
}
