package repositories

import app.api.ApiService

/** Reaches the backend for the screens that use it. */
class ManufacturerRepository(private val api: ApiService)
