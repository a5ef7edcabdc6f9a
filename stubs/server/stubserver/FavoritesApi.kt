package stubserver

import com.app.tgtg.model.remote.discover.request.SingleBucketPaging
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.discover.response.DiscoverSingleBucketResponse
import com.app.tgtg.model.remote.item.requests.SetFavoriteRequest

/** The user's favourites ([Seed.favorites]): setting an item's favourite state, and the "Favorites" bucket. */
class FavoritesApi(private val server: StubServer) {
    init {
        server.post("api/item/v7/{itemId}/setFavorite") { call ->
            val itemId = call.params.getValue("itemId")
            server.state.item(itemId) ?: throw ServerError(404)
            val favorites = server.state.favorites.getOrPut(call.user) { ArrayList() }
            favorites.remove(itemId)
            if (call.body<SetFavoriteRequest>().isFavorite) favorites += itemId
            Reply(200, "{}")
        }
    }

    companion object {
        const val FILLER = "Favorites"

        /** One page of [userId]'s favourite items, in the order they were added. */
        fun bucket(state: Seed, userId: String, paging: SingleBucketPaging): Reply {
            val items = state.favorites[userId].orEmpty()
                .mapNotNull { id -> state.item(id) }
                .map { it.copy(isFavorite = true) }
            val page = items.page(paging.page, paging.limit)
            return ok(DiscoverSingleBucketResponse(DiscoverBucket("ITEM", "CLASSIC", FILLER, "Your favourites", items = page)))
        }
    }
}
