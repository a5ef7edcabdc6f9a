package app.repository

import app.api.ApiService
import app.experiments.ExperimentManager
import app.feed.DiscoverFeedCache
import app.feed.FeedRequestParams
import app.helpers.AppHelpers
import app.helpers.AppInfoUtils
import app.userdata.ItemApi
import app.userdata.UserDataManager
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverFeedResult
import com.app.tgtg.model.remote.discover.request.BucketFillerType
import com.app.tgtg.model.remote.discover.request.DiscoverSingleBucketRequest
import com.app.tgtg.model.remote.discover.request.SingleBucketPaging
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.hiddenstores.request.RemoveHiddenStoreRequest
import app.helpers.TokenRefresher
import repositories.storedOrigin
import repositories.storedRadius
import com.app.tgtg.model.remote.item.requests.BulkFavoriteRequest
import com.app.tgtg.model.remote.item.requests.SetFavoriteRequest
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.response.ListItemResponse
import com.app.tgtg.model.remote.item.requests.ItemRequest
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.manufacturer.request.ManufacturerItemsRequest
import com.app.tgtg.model.remote.manufacturer.response.ManufacturerItemsResponse
import com.app.tgtg.model.remote.item.response.SyleTraItemsResponse
import kotlinx.coroutines.coroutineScope
import okhttp3.ResponseBody
import preferences.AppPreferences
import repositories.DiscoverFeedLoader
import repositories.SyleTraItemsLoader

/** Items, buckets and favourites from the backend. */
class ItemRepository(private val api: ApiService) {
    /** The experiments the user is in, as the server's settings name them. */
    val remoteConfig = AppHelpers()
    val featureFlags = FeatureFlags()

    fun getApi(): ApiService = api

    fun getItemApi(): ItemApi = ItemApi.getInstance(UserDataManager.instance.context!!)

    fun getUserDataManager(): UserDataManager = UserDataManager.instance

    /** A page of the items recommended around the user, for the favourite prompt. */
    suspend fun getFilterItems(page: Int, limit: Int): SyleTraItemsResponse? =
        SyleTraItemsLoader(this, page, limit).getItemsForSyleTra()

    suspend fun addBulkFavorites(request: BulkFavoriteRequest): ResponseBody = api.addBulkFavorites(request)

    fun getDiscoverFeedCache(): DiscoverFeedCache = DiscoverFeedCache.instance!!

    /** The Discover rows for the stored location; the cached ones unless [forceRefresh]. */
    suspend fun discoverFeedSuspend(forceRefresh: Boolean, params: FeedRequestParams?): DiscoverFeedResult? =
        coroutineScope { DiscoverFeedLoader(forceRefresh, this@ItemRepository, params).getDiscoverFeed(this) }

    /** One page of the bucket that [filler] names, around the stored location. */
    suspend fun fetchBucket(filler: BucketFillerType, paging: SingleBucketPaging): DiscoverBucket {
        TokenRefresher.refreshIfNeeded()
        return api.discoverSingleBucket(
            DiscoverSingleBucketRequest(UserDataManager.instance.currentUserId, storedOrigin(), storedRadius(), filler, paging)
        ).bucket
    }

    /** One page of the items within [ListItemRequest.radius] km of its origin (the Browse map). */
    suspend fun listItems(request: ListItemRequest): ListItemResponse {
        TokenRefresher.refreshIfNeeded()
        return api.listItems(request)
    }

    /** Hides [storeId] again for the user (it was unlocked with a code). */
    suspend fun removeHiddenStore(storeId: String) = api.removeHiddenStore(RemoveHiddenStoreRequest(storeId))

    /**
     * Makes [item] a favourite, or no longer one, on the server; the item keeps the new state.
     * False, the failure reported, when the server could not be told.
     */
    suspend fun toggleFavorite(item: Item): Boolean {
        val favorite = !item.favorite
        return try {
            api.setItemFavorite(item.information.itemId!!, SetFavoriteRequest(favorite))
            item.favorite = favorite
            true
        } catch (e: Exception) {
            AppInfoUtils.reportException(e)
            false
        }
    }

    /** One item as the server has it now. */
    suspend fun getItem(itemId: String): Item {
        TokenRefresher.refreshIfNeeded()
        return api.getItem(itemId, ItemRequest(UserDataManager.instance.currentUserId))
    }

    /** One page (from 1) of the parcels delivered to the user. */
    suspend fun getManufacturerItems(page: Int, pageSize: Int): ManufacturerItemsResponse {
        TokenRefresher.refreshIfNeeded()
        return api.getManufacturerItems(ManufacturerItemsRequest(UserDataManager.instance.currentUserId, page, pageSize))
    }

    /** The user's variant of the feedback experiment ("" when not in it). */
    fun experiment(): String = ExperimentManager.variantOf(1) ?: ""

    /** Cards the Discover feed may show; on unless the app settings turn them off. */
    class FeatureFlags {
        fun isHowItWorksEnabled() = AppPreferences.appsettings.getBoolean("howItWorksEnabled", true)
        fun isJobApplicationEnabled() = AppPreferences.appsettings.getBoolean("jobApplicationEnabled", true)
    }

    companion object {
        /** Km searched when the user has chosen no radius. */
        private const val DEFAULT_RADIUS = 30.0

        /** The radius the user chose, in km. */
        @JvmStatic
        fun calculateRadius(repository: ItemRepository): Double =
            AppPreferences.getRadius().takeIf { it > 0.0 } ?: DEFAULT_RADIUS
    }
}
