package stubserver

/** Single items. */
class ItemsApi(private val server: StubServer) {
    init {
        server.post("api/item/v7/{itemId}") { call -> ok(server.state.item(call.params.getValue("itemId")) ?: throw ServerError(404)) }
    }
}
