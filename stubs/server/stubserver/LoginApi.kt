package stubserver

import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.UserSettings
import com.app.tgtg.model.remote.item.requests.BulkFavoriteRequest
import com.app.tgtg.model.remote.item.requests.FavouritePromptItemsRequest
import com.app.tgtg.model.remote.item.response.SyleTraItemsResponse
import com.app.tgtg.model.remote.payment.CardStatus
import com.app.tgtg.model.remote.user.requests.AuthByRequestPollingIdRequest
import com.app.tgtg.model.remote.user.requests.EmailAuthenticateRequest
import com.app.tgtg.model.remote.user.response.EmailAuthenticateResponse
import com.app.tgtg.model.remote.user.response.LoginResponse
import java.util.UUID

/**
 * Login by email, the user and their settings (which tell whether a saved card has expired), and
 * the favourite prompt. An email login is confirmed (as if the user opened the mailed link) after
 * [Seed.pollsBeforeConfirm] pending polls; an address that asks more than
 * [Seed.maxEmailAttempts] times is refused with 429.
 */
class LoginApi(private val server: StubServer) {
    /** Email logins waiting to be confirmed: polling id to (email, polls so far). */
    private val pendingLogins = HashMap<String, Pair<String, Int>>()

    init {
        server.post("api/auth/v3/authByEmail", authorized = false) { call ->
            val email = call.body<EmailAuthenticateRequest>().email.lowercase()
            val attempts = (server.state.emailAttempts[email] ?: 0) + 1
            server.state.emailAttempts[email] = attempts
            if (attempts > server.state.maxEmailAttempts) throw ServerError(429, """{"errors":[{"code":"TOO_MANY_REQUESTS"}]}""")
            val pollingId = UUID.randomUUID().toString()
            pendingLogins[pollingId] = email to 0
            ok(EmailAuthenticateResponse("WAIT", pollingId))
        }
        server.post("api/auth/v3/authByRequestPollingId", authorized = false) { call ->
            val request = call.body<AuthByRequestPollingIdRequest>()
            val (email, polls) = pendingLogins[request.requestPollingId]
                ?.takeIf { it.first == request.email.lowercase() } ?: throw ServerError(404)
            if (polls < server.state.pollsBeforeConfirm) {
                pendingLogins[request.requestPollingId] = email to polls + 1
                Reply(202, "{}")
            } else {
                pendingLogins.remove(request.requestPollingId)
                val (access, refresh) = server.issueTokens(userFor(email).userId!!)
                ok(LoginResponse(access, refresh, StubServer.TOKEN_SECONDS))
            }
        }
        server.post("api/user/v1/") { call -> ok(server.state.users.first { it.userId == call.user }) }
        server.post("api/app/v1/user_settings") { call ->
            val settings = server.state.userSettings[call.user] ?: UserSettings()
            val expired = server.state.savedPaymentMethods[call.user].orEmpty().any { it.cardStatus == CardStatus.EXPIRED }
            ok(settings.copy(manufacturerTermsUrl = settings.manufacturerTermsUrl?.let { if (java.net.URI(it).isAbsolute) it else server.baseUrl + it }, hasExpiredPaymentMethods = expired))
        }
        server.post("api/item/v7/getRandomisedLocationRecommendedItems") { call ->
            val paging = call.body<FavouritePromptItemsRequest>().paging
            val favorites = server.state.favorites[call.user].orEmpty()
            val items = server.state.items.filter { it.information.itemId !in favorites }
                .page(paging.page, paging.limit)
            ok(SyleTraItemsResponse(ArrayList(items)))
        }
        server.post("api/item/v7/addBulkFavorites") { call ->
            val ids = call.body<BulkFavoriteRequest>().itemIds
            val known = server.state.items.mapNotNull { it.information.itemId }
            server.state.favorites.getOrPut(call.user) { ArrayList() }.addAll(ids.filter { it in known }.distinct())
            Reply(200, "{}")
        }
    }

    /** The user with [email]; an address the server doesn't know signs a new user up. */
    private fun userFor(email: String): UserData =
        server.state.users.firstOrNull { it.email.equals(email, ignoreCase = true) }
            ?: UserData(userId = (2001 + server.state.users.size).toString(), email = email).also { server.state.users += it }
}
