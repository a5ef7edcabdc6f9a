package app.orders

import app.api.ApiService
import app.userdata.UserDataManager
import com.app.tgtg.model.remote.MonthlyOrders
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.response.ListItemResponse
import com.app.tgtg.model.remote.order.CancelOrderState
import com.app.tgtg.model.remote.order.request.CancelOrderRequest
import com.app.tgtg.model.remote.OrderListResult
import com.app.tgtg.model.remote.order.request.ListActiveOrdersRequest
import com.app.tgtg.model.remote.order.request.ListOrdersRequest
import network.ApiResult
import resource.Resource

/** The user's orders: the month-by-month history and single orders. */
class OrderHistoryRepository(private val api: ApiService) {

    /** One page of the history, grouped by month; a null page is the first. */
    suspend fun getOrders(page: Int?): Resource<List<MonthlyOrders>> =
        Resource(api.listOrders(ListOrdersRequest(UserDataManager.instance.currentUserId, page ?: 1)).orders)

    suspend fun loadOrder(orderId: String): ApiResult<Order> = ApiResult.of { api.getOrder(orderId).order }

    suspend fun refreshOrder(orderId: String): ApiResult<Order>? = loadOrder(orderId)

    suspend fun redeemOrder(orderId: String): ApiResult<Order> = ApiResult.of { api.redeemOrder(orderId).order }

    /** Marks the order as not collected, then answers with the order as the server now has it. */
    suspend fun setOrderNotCollected(orderId: String): ApiResult<Order> = ApiResult.of {
        api.markOrderNotCollected(orderId)
        api.getOrder(orderId).order
    }

    /** The server's answer to the cancel; null when the call itself failed. */
    suspend fun cancelOrder(orderId: String): CancelOrderState? =
        loadOrNull { api.cancelOrder(orderId, CancelOrderRequest()).state }

    /** Gives back an order that was never completed (abort). */
    suspend fun releaseOrder(orderId: String) = loadOrNull { api.abortOrder(orderId, CancelOrderRequest()) }

    suspend fun listMatchingItems(request: ListItemRequest): ApiResult<ListItemResponse> =
        ApiResult.of { api.listItems(request) }

    private suspend fun <T> loadOrNull(call: suspend () -> T?): T? = ApiResult.of(call).data
    /** The user's current orders (contact us offers them as receipts). */
    suspend fun fetchActiveOrders(): List<Order>? =
        api.listActiveOrders(ListActiveOrdersRequest(UserDataManager.instance.currentUserId)).orderList

    /** The first page of the user's past orders. */
    suspend fun fetchOrderHistory(): OrderListResult? =
        api.listInactiveOrders(ListOrdersRequest(UserDataManager.instance.currentUserId))
}
