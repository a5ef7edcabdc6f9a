package repositories

import app.api.ApiService

/** Reaches the backend for the screens that use it. */
class OrderRepository(private val api: ApiService)
