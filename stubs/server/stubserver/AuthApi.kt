package stubserver

import com.app.tgtg.model.remote.RefreshToken
import com.app.tgtg.model.remote.RefreshTokenResult

/** Sessions: the token refresh. */
class AuthApi(server: StubServer) {
    init {
        server.post("api/auth/v3/token/refresh", authorized = false) { call ->
            val tokens = server.refresh(call.body<RefreshToken>().token) ?: throw ServerError(401)
            ok(RefreshTokenResult(tokens.first, tokens.second, StubServer.TOKEN_SECONDS))
        }
    }
}
