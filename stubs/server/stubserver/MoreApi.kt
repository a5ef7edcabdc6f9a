package stubserver

import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.discover.request.SingleBucketPaging
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.discover.response.DiscoverSingleBucketResponse
import com.app.tgtg.model.remote.hiddenstores.request.RemoveHiddenStoreRequest
import com.app.tgtg.model.remote.hiddenstores.request.UnlockHiddenStoreRequest
import com.app.tgtg.model.remote.hiddenstores.response.RemoveHiddenStoreResponse
import com.app.tgtg.model.remote.hiddenstores.response.UnlockHiddenStoreResponse
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.privacy.ExportUserRequest
import com.app.tgtg.model.remote.user.response.Co2eSavedResponse
import com.app.tgtg.model.remote.user.response.Impact
import com.app.tgtg.model.remote.user.response.MoneySavedResponse

/** The More tab and account screens: impact figures, the user update, hidden-store codes, the "HiddenStores" bucket, the privacy requests and the terms pages. */
class MoreApi(private val server: StubServer) {
    init {
        server.post("api/impact/v1/{userId}") { call -> ok(server.state.impact[own(call)] ?: Impact()) }
        server.post("api/impact/v1/{userId}/telvaRex") { call ->
            ok(server.state.moneySaved[own(call)] ?: MoneySavedResponse(0.0))
        }
        server.post("api/impact/v1/{userId}/dranoNia") { call ->
            ok(server.state.co2eSaved[own(call)] ?: Co2eSavedResponse())
        }
        server.post("api/user/v1/update") { call ->
            val user = call.body<UserData>()
            if (user.userId != call.user) throw ServerError(403)
            val index = server.state.users.indexOfFirst { it.userId == call.user }
            if (index < 0) throw ServerError(404)
            server.state.users[index] = user
            ok(user)
        }
        server.post("api/hiddenstore/v2/unlock") { call ->
            val store = server.state.hiddenStores[call.body<UnlockHiddenStoreRequest>().code.trim()]
                ?: throw ServerError(400)
            val unlocked = server.state.unlockedStores.getOrPut(call.user) { ArrayList() }
            if (store.storeId !in unlocked) unlocked += store.storeId.orEmpty()
            ok(UnlockHiddenStoreResponse(store))
        }
        server.post("api/hiddenstore/v2/remove") { call ->
            val storeId = call.body<RemoveHiddenStoreRequest>().storeId
            ok(RemoveHiddenStoreResponse(server.state.unlockedStores[call.user]?.remove(storeId) == true))
        }
        server.post("api/gdpr/v1/{userId}/exportUserData") { call ->
            server.state.dataExports[own(call)] = call.body<ExportUserRequest>().email.orEmpty()
            Reply(200, "{}")
        }
        server.post("api/gdpr/v1/{userId}/deleteUser") { call ->
            val userId = own(call)
            if (!server.state.users.removeIf { it.userId == userId }) throw ServerError(404)
            server.state.userSettings.remove(userId)
            Reply(200, "{}")
        }
        // The terms page, which More's "Terms and conditions" opens, and the delivery terms page, which the user
        // settings link to (a route answers any method, so a browser's GET too).
        server.post("terms", authorized = false) {
            Reply(200, "<html><body><h1>Terms and conditions</h1><p>An order is paid at checkout and collected in its pickup window.</p></body></html>", "text/html")
        }
        server.post("terms/delivery", authorized = false) {
            Reply(200, "<html><body><h1>Delivery terms</h1><p>Parcels are sent to the address given at checkout.</p></body></html>", "text/html")
        }
    }

    companion object {
        const val HIDDEN_STORES = "HiddenStores"

        /** One page of the stores [userId] has unlocked, in the order they were unlocked, one item each. */
        fun hiddenStores(state: Seed, userId: String, paging: SingleBucketPaging): Reply {
            val stores = state.unlockedStores[userId].orEmpty()
                .mapNotNull { id -> state.hiddenStores.values.firstOrNull { it.storeId == id } }
                .map { Item(store = it) }
            return ok(DiscoverSingleBucketResponse(DiscoverBucket("ITEM", "CLASSIC", HIDDEN_STORES, items = stores.page(paging.page, paging.limit))))
        }
    }

    /** The user id of the path, which must be the signed-in user's. */
    private fun own(call: Call): String =
        call.params.getValue("userId").also { if (it != call.user) throw ServerError(403) }
}
