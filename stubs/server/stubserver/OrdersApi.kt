package stubserver

import com.app.tgtg.model.remote.AbortOrderResponse
import com.app.tgtg.model.remote.CancelOrderResponse
import com.app.tgtg.model.remote.MonthlyOrders
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.OrderListMonthlyResult
import com.app.tgtg.model.remote.RedeemResponse
import com.app.tgtg.model.remote.order.CancelOrderState
import com.app.tgtg.model.remote.order.OrderRatingItem
import com.app.tgtg.model.remote.order.OrderResult
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.order.request.ListOrdersRequest
import java.time.Instant

/** The user's orders: the monthly history, paged by whole months, single orders and what a user can do with one. */
class OrdersApi(private val server: StubServer) {
    init {
        server.post("api/order/v6/") { call ->
            val request = call.body<ListOrdersRequest>()
            // The list gives a cancelled or refunded order the one state it shows for them all.
            val orders = server.state.orders(call.user)
                .map { if (it.state in CANCELLED) it.copy(state = OrderState.REFUNDED_OR_CANCELLED) else it }
            val months = orders.groupBy { it.timeOfPurchase.orEmpty().take(7) }.map { (month, list) ->
                MonthlyOrders(month.drop(5).toIntOrNull(), month.take(4).toIntOrNull(), list.size, list)
            }
            // Whole months a page: as many as fit in the page size, a larger month on a page of its own.
            val pages = ArrayList<MutableList<MonthlyOrders>>()
            for (month in months) {
                if (pages.isEmpty() || pages.last().sumOf { it.orderList.size } + month.orderList.size > request.pageSize) pages += ArrayList<MonthlyOrders>()
                pages.last() += month
            }
            ok(OrderListMonthlyResult(pages.getOrNull(request.page - 1).orEmpty()))
        }
        server.post("api/order/v6/{orderId}") { call -> ok(OrderResult(order(call.user, call.params.getValue("orderId")))) }
        server.post("api/order/v6/{orderId}/redeem") { call ->
            val order = order(call.user, call.params.getValue("orderId"))
            if (order.state != OrderState.ACTIVE) throw ServerError(400)
            ok(RedeemResponse(replace(call.user, order.copy(state = OrderState.REDEEMED, canBeRated = true))))
        }
        server.post("api/order/v6/{orderId}/cancel") { call -> ok(CancelOrderResponse(cancel(call.user, call.params.getValue("orderId")))) }
        server.post("api/order/v6/{orderId}/abort") { call ->
            val order = order(call.user, call.params.getValue("orderId"))
            if (order.state in PENDING) order.state = OrderState.ABORTED
            ok(AbortOrderResponse(order.state))
        }
        server.post("api/order/v6/{orderId}/markNotCollected") { call ->
            val order = order(call.user, call.params.getValue("orderId"))
            if (order.state != OrderState.UNREDEEMED && order.state != OrderState.REDEEMED) throw ServerError(400)
            order.state = OrderState.NOT_COLLECTED
            Reply(200, "")
        }
        server.post("api/order/v6/{orderId}/rate") { call ->
            val order = order(call.user, call.params.getValue("orderId"))
            val rating = call.body<OrderRatingItem>()
            if (!order.canBeRated || rating.overall.score !in 1..5) throw ServerError(400)
            server.state.ratings[order.orderId] = rating
            order.isRated = true
            order.overallRating = rating.overall.score
            Reply(200, "")
        }
    }

    private fun order(userId: String, orderId: String): Order = server.state.order(userId, orderId)

    private fun replace(userId: String, order: Order): Order {
        val list = server.state.orders(userId)
        list[list.indexOfFirst { it.orderId == order.orderId }] = order
        return order
    }

    /** A cancel is taken until the pickup starts; parcels only until they ship. */
    private fun cancel(userId: String, orderId: String): CancelOrderState {
        val order = order(userId, orderId)
        if (order.state in CANCELLED) return CancelOrderState.ALREADY_CANCELLED
        val started = order.pickupInterval?.intervalStart?.let { Instant.parse(it).isBefore(Instant.now()) } ?: false
        if (order.state != OrderState.ACTIVE || started) return CancelOrderState.CANCEL_DEADLINE_EXCEEDED
        order.state = OrderState.CANCELLED
        return CancelOrderState.SUCCESS
    }

    private companion object {
        val CANCELLED = setOf(OrderState.CANCELLED, OrderState.REFUNDED_OR_CANCELLED, OrderState.FULLY_REFUNDED, OrderState.ABORTED, OrderState.USER_ABORTED)
        val PENDING = setOf(OrderState.CREATED, OrderState.AUTHORIZATION_INITIATED, OrderState.AUTHORIZED, OrderState.ADDITIONAL_AUTHORIZATION_REQUIRED)
    }
}
