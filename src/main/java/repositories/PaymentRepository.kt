package repositories

import app.api.ApiService

/** Reaches the backend for the screens that use it. */
class PaymentRepository(private val api: ApiService)
