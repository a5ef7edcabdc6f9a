package stubserver

import com.app.tgtg.model.remote.MonthlyOrders
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.OrderListMonthlyResult
import com.app.tgtg.model.remote.order.OrderResult
import com.app.tgtg.model.remote.order.request.ListOrdersRequest

/** The user's orders: the monthly history, paged, and single orders. */
class OrdersApi(private val server: StubServer) {
    init {
        server.post("api/order/v6/") { call ->
            val request = call.body<ListOrdersRequest>()
            val page = orders(call.user).drop((request.page - 1) * request.pageSize).take(request.pageSize)
            val months = page.groupBy { it.timeOfPurchase.orEmpty().take(7) }.map { (month, list) ->
                MonthlyOrders(month.drop(5).toIntOrNull(), month.take(4).toIntOrNull(), list.size, list)
            }
            ok(OrderListMonthlyResult(months))
        }
        server.post("api/order/v6/{orderId}") { call -> ok(OrderResult(order(call.user, call.params.getValue("orderId")))) }
    }

    fun orders(userId: String): MutableList<Order> = server.state.orders.getOrPut(userId) { ArrayList() }

    fun order(userId: String, orderId: String): Order =
        orders(userId).firstOrNull { it.orderId == orderId } ?: throw ServerError(404)
}
