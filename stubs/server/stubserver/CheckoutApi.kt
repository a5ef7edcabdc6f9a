package stubserver

import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.order.request.CreateOrderRequest
import com.app.tgtg.model.remote.order.request.CreatePaymentRequest
import com.app.tgtg.model.remote.order.request.OrderConfirmedEmailRequest
import com.app.tgtg.model.remote.order.response.CreateOrderResponse
import com.app.tgtg.model.remote.order.response.PaymentResponse
import com.app.tgtg.model.remote.payment.request.DeleteCardRequest
import com.app.tgtg.model.remote.payment.request.PaymentMethodsRequest
import com.app.tgtg.model.remote.payment.response.DeleteCardResponse
import com.app.tgtg.model.remote.payment.response.PaymentMethodsResponse
import java.time.Instant

/**
 * Checkout: the payment methods on offer and those the user saved (a saved one can be removed),
 * reserving an order (it takes one from the item's stock and stays CREATED, unpaid) and paying it. A payment goes through only with what a payment
 * provider hands back (a nonce or a payload); without one it fails and the order stays unpaid.
 * An order's confirmation goes to the address the buyer gives after the purchase.
 */
class CheckoutApi(private val server: StubServer) {
    init {
        server.post("api/paymentMethod/v1/") { call ->
            val supported = call.body<PaymentMethodsRequest>().supportedTypes
            val methods = server.state.paymentMethods + server.state.savedPaymentMethods[call.user].orEmpty()
            ok(PaymentMethodsResponse(methods.filter { it.paymentType?.name in supported }))
        }
        server.post("api/paymentMethod/v1/savedpaymentmethod/delete") { call ->
            val id = call.body<DeleteCardRequest>().paymentMethodId
            ok(DeleteCardResponse(server.state.savedPaymentMethods[call.user]?.removeIf { it.paymentMethodId == id } == true))
        }
        server.post("api/order/v6/create/{itemId}") { call ->
            val itemId = call.params.getValue("itemId")
            val quantity = call.body<CreateOrderRequest>().itemCount
            val index = server.state.items.indexOfFirst { it.information.itemId == itemId }
            if (index < 0) throw ServerError(404)
            val item = server.state.items[index]
            if (item.itemsAvailable < quantity) return@post ok(CreateOrderResponse(CreateOrderResponse.CreateOrderState.SOLD_OUT))
            server.state.items[index] = item.copy(itemsAvailable = item.itemsAvailable - quantity)
            val order = Order(
                orderId = "o-" + (server.state.nextOrderNumber++),
                orderType = if (item.information.manufacturerInformation != null) "MANUFACTURER" else "MAGIC_BAG",
                state = OrderState.CREATED,
                itemId = itemId,
                itemName = item.information.name,
                storeName = item.store.storeName,
                timeOfPurchase = Instant.now().toString(),
                pickupInterval = item.pickupInterval,
                priceIncludingTaxes = item.information.displayPrice
            )
            server.state.orders(call.user).add(0, order)
            ok(CreateOrderResponse(CreateOrderResponse.CreateOrderState.SUCCESS, order))
        }
        server.post("api/order/v6/{orderId}/pay") { call ->
            val order = server.state.order(call.user, call.params.getValue("orderId"))
            if (order.state != OrderState.CREATED) throw ServerError(409)
            val authorization = call.body<CreatePaymentRequest>().authorizationPayload
            val paid = !authorization.nonce.isNullOrEmpty() || !authorization.payload.isNullOrEmpty()
            val paymentId = "p-" + (server.state.nextOrderNumber++)
            if (paid) order.state = OrderState.ACTIVE
            ok(PaymentResponse(paymentId, if (paid) "AUTHORIZED" else "FAILED"))
        }
        server.post("api/order/v6/{receiptId}/sendOrderConfirmedEmail") { call ->
            val receiptId = call.params.getValue("receiptId")
            server.state.order(call.user, receiptId)
            server.state.confirmationEmails[receiptId] = call.body<OrderConfirmedEmailRequest>().email
            Reply(200, "{}")
        }
    }
}
