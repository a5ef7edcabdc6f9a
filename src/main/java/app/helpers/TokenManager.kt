package app.helpers

/** The favourites tab's names for the session renewals of [TokenRefresher]. */
object TokenManager {
    suspend fun ensureValidToken() = TokenRefresher.refreshIfNeeded()

    suspend fun refreshToken(): Boolean = TokenRefresher.refresh()
}
