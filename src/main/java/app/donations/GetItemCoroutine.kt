/*
 * Fetches one item for the current user through the shared ApiClient. It refreshes the session
 * token first if needed. On an HTTP 401 it refreshes again and retries a single time.
 */
package app.donations

import app.api.ApiClient
import app.helpers.TokenRefresher
import app.userdata.UserDataManager
import app.utils.ClickAndErrorHelpers
import com.app.tgtg.model.remote.item.requests.ItemRequest

internal suspend fun getItemCoroutine(itemId: String): Any {
    TokenRefresher.refreshIfNeeded()
    return try {
        // The client is created lazily here, so callers need not set it up first.
        if (ApiClient.instance == null) ApiClient.instance = ApiClient(true)

        ApiClient.instance!!.service.getItem(
            itemId,
            ItemRequest().setUserId(UserDataManager.instance.currentUser.userId!!),
        )
    } catch (e: Exception) {
        // On 401 refresh the session once and retry the request
        if (!ClickAndErrorHelpers.isHttpError(e, 401)) throw e
        // If this refresh fails, the original 401 is rethrown unchanged.
        if (!TokenRefresher.refresh()) throw e
        if (ApiClient.instance == null) ApiClient.instance = ApiClient(true)
        ApiClient.instance!!.service.getItem(
            itemId,
            ItemRequest().setUserId(UserDataManager.instance.currentUser.userId!!),
        )
    }
}
