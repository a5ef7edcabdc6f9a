package stubserver

import com.app.tgtg.model.remote.manufacturer.request.ManufacturerItemsRequest
import com.app.tgtg.model.remote.manufacturer.response.ManufacturerItemsResponse
import com.app.tgtg.model.remote.user.requests.UserAddress

/**
 * Parcels: the items manufacturers deliver (those with manufacturer information), a page at a time
 * (pages from 1, each marked if the user's favourite), and the delivery address of a parcel's order.
 */
class ParcelsApi(private val server: StubServer) {
    init {
        server.post("api/manufactureritem/v1/") { call ->
            val request = call.body<ManufacturerItemsRequest>()
            if (request.page < 1 || request.pageSize < 1) throw ServerError(400)
            val parcels = server.state.items.filter { it.information.manufacturerInformation != null }.map { server.state.markedFavorite(call.user, it) }
            val pages = maxOf(1, (parcels.size + request.pageSize - 1) / request.pageSize)
            val page = parcels.page(request.page - 1, request.pageSize)
            ok(ManufacturerItemsResponse(page, pages))
        }
        server.post("api/order/v6/{orderId}/setAddress") { call ->
            val orderId = call.params.getValue("orderId")
            val order = server.state.order(call.user, orderId)
            if (order.orderType != "MANUFACTURER") throw ServerError(400)
            val address = call.body<UserAddress>()
            if (listOf(address.name, address.email, address.address1, address.postalCode, address.city, address.country).any { it.isNullOrBlank() }) {
                throw ServerError(400)
            }
            server.state.orderAddresses[orderId] = address
            Reply(200, "{}")
        }
    }
}
