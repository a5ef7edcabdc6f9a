package stubserver

/** Single items, marked if the user's favourite. */
class ItemsApi(private val server: StubServer) {
    init {
        server.post("api/item/v7/{itemId}") { call -> ok(server.state.item(call.params.getValue("itemId"))?.let { server.state.markedFavorite(call.user, it) } ?: throw ServerError(404)) }
    }
}
