package app.orders

import app.api.ApiService
import app.userdata.UserDataManager
import com.app.tgtg.model.remote.MonthlyOrders
import com.app.tgtg.model.remote.Order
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

    /** The user's current orders (contact us offers them as receipts). */
    suspend fun fetchActiveOrders(): List<Order>? =
        api.listActiveOrders(ListActiveOrdersRequest(UserDataManager.instance.currentUserId)).orderList

    /** The first page of the user's past orders. */
    suspend fun fetchOrderHistory(): OrderListResult? =
        api.listInactiveOrders(ListOrdersRequest(UserDataManager.instance.currentUserId))
}
