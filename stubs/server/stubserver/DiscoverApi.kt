package stubserver

import com.app.tgtg.model.remote.UserItemPreferences
import com.app.tgtg.model.remote.discover.request.DiscoverAllBucketsRequest
import com.app.tgtg.model.remote.discover.request.DiscoverSingleBucketRequest
import com.app.tgtg.model.remote.discover.response.DiscoverAllBucketsResponse
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.discover.response.DiscoverSingleBucketResponse
import com.app.tgtg.model.remote.feedback.request.UserFeedbackRequest
import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The Discover feed: the seeded buckets filled with the seeded items near the asked location; app
 * feedback; each user's recommendation preferences.
 */
class DiscoverApi(private val server: StubServer) {
    init {
        server.post("api/discover/v1/") { call ->
            val request = call.body<DiscoverAllBucketsRequest>()
            val supported = request.supportedBuckets.associate { it.bucketType to it.displayTypes }
            val buckets = server.state.buckets
                .filter { supported[it.bucketType]?.contains(it.displayType) == true && (it.userIds == null || call.user in it.userIds) }
                .map { fill(it, call.user, request.origin, request.radius) }
                .filter { it.bucketType != "ITEM" || !it.items.isNullOrEmpty() }
            val nothingNearby = DiscoverBucket("HEADER", "NOTHING_NEARBY", title = "Nothing nearby")
            // With no item bucket near, the feed says so after whatever cards it has.
            ok(DiscoverAllBucketsResponse(if (buckets.none { it.bucketType == "ITEM" }) buckets + nothingNearby else buckets))
        }
        server.post("api/discover/v1/bucket") { call ->
            val request = call.body<DiscoverSingleBucketRequest>()
            if (request.fillerType.fillerType == FavoritesApi.FILLER) return@post FavoritesApi.bucket(server.state, call.user, request.paging)
            if (request.fillerType.fillerType == MoreApi.HIDDEN_STORES) return@post MoreApi.hiddenStores(server.state, call.user, request.paging)
            val seed = server.state.buckets.firstOrNull { it.fillerType == request.fillerType.fillerType } ?: throw ServerError(404)
            val bucket = fill(seed, call.user, request.origin, request.radius)
            val page = bucket.items.orEmpty().page(request.paging.page, request.paging.limit)
            ok(DiscoverSingleBucketResponse(bucket.copy(items = page)))
        }
        server.post("api/userfeedback/v1/sendFeedback") { call ->
            server.state.feedback += call.body<UserFeedbackRequest>().copy(userId = call.user)
            ok(emptyMap<String, String>())
        }
        server.post("api/itempreferences/v1/{userId}/") { call ->
            ok(server.state.itemPreferences.getOrPut(call.params.getValue("userId")) { UserItemPreferences() })
        }
        server.post("api/itempreferences/v1/{userId}/update") { call ->
            val preferences = call.body<UserItemPreferences>()
            server.state.itemPreferences[call.params.getValue("userId")] = preferences
            ok(preferences)
        }
    }

    /** The bucket with its items that lie within [radiusKm] of [origin], each marked if [userId]'s favourite. */
    private fun fill(seed: BucketSeed, userId: String, origin: LatLngInfo?, radiusKm: Double): DiscoverBucket {
        val items = seed.itemIds.mapNotNull { id -> server.state.item(id)?.let { server.state.markedFavorite(userId, it) } }
            .filter { item -> origin == null || item.store.storeLocation.location.let { it == null || distanceKm(it, origin) <= radiusKm } }
        return DiscoverBucket(seed.bucketType, seed.displayType, seed.fillerType, seed.title, seed.title, seed.description, seed.button,
            items = items.takeIf { seed.bucketType == "ITEM" })
    }
}

/** A Discover bucket as seeded: its types, texts and the ids of the items it holds. */
@Serializable
class BucketSeed(
    @SerialName("bucket_type") val bucketType: String,
    @SerialName("display_type") val displayType: String,
    @SerialName("filler_type") val fillerType: String? = null,
    val title: String? = null,
    val description: String? = null,
    val button: String? = null,
    @SerialName("item_ids") val itemIds: List<String> = emptyList(),
    /** The users whose feed has this bucket; null for everyone's. */
    @SerialName("user_ids") val userIds: List<String>? = null,
)
