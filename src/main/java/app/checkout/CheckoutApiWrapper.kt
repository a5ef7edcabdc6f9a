/*
 * Suspend wrappers over the shared ApiClient's service: each builds the request body for one
 * checkout call and returns the server's answer.
 */
package app.checkout

import app.userdata.ApiClient
import app.userdata.SessionStore
import com.app.tgtg.model.remote.order.AdditionalAuthRequest
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.order.request.CreateOrderRequest
import com.app.tgtg.model.remote.order.request.CreatePaymentRequest
import com.app.tgtg.model.remote.order.response.CreateOrderResponse
import com.app.tgtg.model.remote.order.response.PaymentResponse
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.PaymentType
import com.app.tgtg.model.remote.payment.request.PaymentMethodsRequest
import com.app.tgtg.model.remote.user.requests.UserAddress

/** The checkout's calls to the backend. */
class CheckoutApiWrapper(private val apiClient: ApiClient, private val sessionStore: SessionStore) {

    /** The methods the server offers for the payment types the app can handle. */
    suspend fun listPaymentMethods(): List<PaymentMethods> =
        apiClient.service.listPaymentMethods(PaymentMethodsRequest(PaymentType.values().map { it.name })).paymentMethods

    /** Reserves [quantity] of the item; the answer's state says why no order was made. */
    suspend fun createOrder(itemId: String, quantity: Int): CreateOrderResponse =
        apiClient.service.createOrder(itemId, CreateOrderRequest(quantity))

    /**
     * Pays the order through the named provider with its authorization payload; the
     * PaymentResponse is the server's reply to that attempt.
     */
    suspend fun payOrder(orderId: String, provider: String, payload: AuthorizationPayload): PaymentResponse =
        apiClient.service.payOrder(orderId, CreatePaymentRequest(provider, payload))

    /**
     * Sends a further authorization for a payment already made, keyed by payment id rather than
     * order id.
     */
    suspend fun additionalAuthorization(paymentId: String, provider: String, payload: AuthorizationPayload): PaymentResponse =
        apiClient.service.additionalPaymentAuthorization(paymentId, AdditionalAuthRequest(provider, payload))

    /**
     * Sets the delivery address of an order; the reply is discarded, so this returns Unit once the
     * call ends.
     */
    suspend fun setOrderAddress(orderId: String, address: UserAddress) {
        apiClient.service.setOrderAddress(orderId, address)
    }
}
