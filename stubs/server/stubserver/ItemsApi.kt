package stubserver

import com.app.tgtg.model.remote.item.response.Item

/** Single items. */
class ItemsApi(private val server: StubServer) {
    init {
        server.post("api/item/v7/{itemId}") { call -> ok(item(call.params.getValue("itemId"))) }
    }

    fun item(itemId: String): Item =
        server.state.items.firstOrNull { it.information.itemId == itemId } ?: throw ServerError(404)
}
