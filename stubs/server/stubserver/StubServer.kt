/*
 * Stand-in for the app's backend (its HTTP API, app/api/ApiService.kt, can't be had): a small
 * HTTP server on a loopback port that answers the endpoints the app's jobs call, from state kept
 * in memory and seeded from stubs/server/seed.json. Tests and the README's start example run it.
 */
package stubserver

import com.app.tgtg.model.remote.item.LatLngInfo
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class StubServer(seedFile: File = File("stubs/server/seed.json")) : Closeable {
    val state: Seed = json.decodeFromString(seedFile.readText())

    /** Access token to user id; a token the server no longer knows answers 401. */
    private val accessTokens = HashMap<String, String>()
    private val refreshTokens = HashMap<String, String>()

    /** Every request as "METHOD path", in order, for tests to look at. */
    val requests = CopyOnWriteArrayList<String>()

    private val routes = ArrayList<Route>()
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val baseUrl: String get() = "http://${http.address.address.hostAddress}:${http.address.port}/"

    init {
        AuthApi(this)
        SupportApi(this)
        OrdersApi(this)
        LoginApi(this)
        BrowseApi(this)
        FavoritesApi(this)
        ItemsApi(this)
        DiscoverApi(this)
        CheckoutApi(this)
        ParcelsApi(this)
        MoreApi(this)
        http.createContext("/") { exchange -> exchange.use { handle(it) } }
        http.start()
    }

    /** Registers [handler] for POST [path]; `{name}` segments are path parameters. */
    fun post(path: String, authorized: Boolean = true, handler: (Call) -> Reply) {
        val names = Regex("\\{(\\w+)}").findAll(path).map { it.groupValues[1] }.toList()
        val pattern = Regex("/" + path.replace(Regex("\\{\\w+}"), "([^/]+)"))
        routes += Route(pattern, names, authorized, handler)
        // Fixed paths come before those with parameters, whatever the order they were registered in.
        routes.sortBy { it.names.size }
    }

    /** Signs [userId] in: returns a fresh (access, refresh) token pair. */
    @Synchronized
    fun issueTokens(userId: String): Pair<String, String> {
        val access = "at-" + UUID.randomUUID()
        val refresh = "rt-" + UUID.randomUUID()
        accessTokens[access] = userId
        refreshTokens[refresh] = userId
        return access to refresh
    }

    /** Trades a refresh token for a new pair, or null for one the server doesn't know. */
    @Synchronized
    fun refresh(refreshToken: String?): Pair<String, String>? =
        refreshTokens.remove(refreshToken)?.let { issueTokens(it) }

    /** Makes every access token given so far expire, so the next authorized call answers 401. */
    @Synchronized
    fun expireAccessTokens() = accessTokens.clear()

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        requests += "${exchange.requestMethod} $path"
        val body = exchange.requestBody.readBytes()
        val found = routes.firstNotNullOfOrNull { r -> r.pattern.matchEntire(path)?.let { r to it.groupValues.drop(1) } }
        val reply = when (found) {
            null -> Reply(404, "{}")
            else -> {
                val (route, values) = found
                val userId = synchronized(this) {
                    exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { accessTokens[it] }
                }
                if (route.authorized && userId == null) Reply(401, "{}")
                else {
                    val call = Call(route.names.zip(values).toMap(), body, exchange.requestHeaders.getFirst("Content-Type"), userId)
                    try {
                        synchronized(state) { route.handler(call) }
                    } catch (e: ServerError) {
                        Reply(e.status, e.body)
                    }
                }
            }
        }
        val bytes = reply.body.toByteArray()
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    override fun close() = http.stop(0)

    private class Route(val pattern: Regex, val names: List<String>, val authorized: Boolean, val handler: (Call) -> Reply)

    companion object {
        /** How long an access token lasts, in seconds. */
        const val TOKEN_SECONDS = 3600L

        val json = Json { ignoreUnknownKeys = true; explicitNulls = false; encodeDefaults = true }
    }
}

/** One request: its path parameters, its body and the signed-in user, if any. */
class Call(val params: Map<String, String>, val body: ByteArray, val contentType: String?, val userId: String?) {
    inline fun <reified T> body(): T = StubServer.json.decodeFromString(serializer<T>(), String(body))

    /** The signed-in user; the route is authorized, so there is one. */
    val user: String get() = userId!!
}

class Reply(val status: Int, val body: String, val contentType: String = "application/json")

/** Page [index] (from 0) of [size] entries. */
fun <T> List<T>.page(index: Int, size: Int): List<T> = drop(index * size).take(size)

/** The great-circle distance between two places, in km. */
fun distanceKm(at: LatLngInfo, origin: LatLngInfo): Double {
    val rad = Math.PI / 180
    val h = sin((at.latitude - origin.latitude) * rad / 2).pow(2) +
        cos(origin.latitude * rad) * cos(at.latitude * rad) * sin((at.longitude - origin.longitude) * rad / 2).pow(2)
    return 2 * 6371 * asin(sqrt(h))
}

inline fun <reified T> ok(value: T) = Reply(200, StubServer.json.encodeToString(serializer<T>(), value))

/** Ends a call with an error status and body. */
class ServerError(val status: Int, val body: String = "{}") : Exception()
