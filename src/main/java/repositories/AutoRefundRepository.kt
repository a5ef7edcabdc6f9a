package repositories

import app.api.ApiService

/** Reaches the backend for the screens that use it. */
class AutoRefundRepository(private val api: ApiService)
