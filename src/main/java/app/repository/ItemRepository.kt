package app.repository

import app.api.ApiService
import app.userdata.ItemApi
import app.userdata.UserDataManager
import com.app.tgtg.model.remote.item.requests.BulkFavoriteRequest
import com.app.tgtg.model.remote.item.response.SyleTraItemsResponse
import okhttp3.ResponseBody
import preferences.AppPreferences
import repositories.SyleTraSuspendLambda

/** Items, buckets and favourites from the backend. */
class ItemRepository(private val api: ApiService) {
    fun getApi(): ApiService = api

    fun getItemApi(): ItemApi = ItemApi.getInstance(UserDataManager.instance.context!!)

    fun getUserDataManager(): UserDataManager = UserDataManager.instance

    /** A page of the items recommended around the user, for the favourite prompt. */
    suspend fun getFilterItems(page: Int, limit: Int): SyleTraItemsResponse? =
        SyleTraSuspendLambda(this, page, limit).getItemsForSyleTra()

    suspend fun addBulkFavorites(request: BulkFavoriteRequest): ResponseBody = api.addBulkFavorites(request)

    companion object {
        /** Km searched when the user has chosen no radius. */
        private const val DEFAULT_RADIUS = 30.0

        /** The radius the user chose (stored as double bits, per user), in km. */
        @JvmStatic
        fun calculateRadius(repository: ItemRepository): Double {
            val key = repository.getUserDataManager().currentUserId + "_customSelectedRadiusLong"
            val radius = Double.fromBits(AppPreferences.usersettings.getLong(key, 0L))
            return if (radius > 0.0) radius else DEFAULT_RADIUS
        }
    }
}
