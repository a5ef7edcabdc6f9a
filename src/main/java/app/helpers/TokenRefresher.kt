package app.helpers

import app.userdata.ApiClient
import app.userdata.UserDataManager
import com.app.tgtg.model.remote.RefreshToken
import preferences.AppPreferences

/** Renews the user's access token with the refresh token, before it runs out or after a 401. */
object TokenRefresher {
    /** Seconds before the expiry at which the token is renewed ahead of a call. */
    private const val MARGIN_SECONDS = 60

    /** Renews the token when it runs out within the margin; a token without a known expiry is kept. */
    suspend fun refreshIfNeeded() {
        val expiresAt = AppPreferences.settings.getLong("accessTokenExpiresAtUtc", 0L)
        if (expiresAt != 0L && expiresAt - System.currentTimeMillis() / 1000 < MARGIN_SECONDS) refresh()
    }

    /** Trades the refresh token for new tokens; false when there is none or the server refuses it. */
    suspend fun refresh(): Boolean {
        val token = UserDataManager.instance.getRefreshToken() ?: return false
        val response = ApiClient.getInstance().service.refreshToken(RefreshToken(token))
        val result = response.body()
        if (!response.isSuccessful || result == null) return false
        UserDataManager.instance.setAccessToken(result.accessToken, result.refreshToken, result.expiresIn)
        return true
    }
}
