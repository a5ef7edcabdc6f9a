package app.repository

import app.api.ApiService

/** Items, buckets and favourites from the backend. */
class ItemRepository(private val api: ApiService)
