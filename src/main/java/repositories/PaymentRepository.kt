package repositories

import app.api.ApiService
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.PaymentType
import com.app.tgtg.model.remote.payment.request.DeleteCardRequest
import com.app.tgtg.model.remote.payment.request.PaymentMethodsRequest
import com.app.tgtg.model.remote.payment.response.DeleteCardResponse

/** Reaches the backend for the screens that use it. */
class PaymentRepository(private val api: ApiService) {
    /** The user's saved methods and those on offer, for the payment types the app can handle. */
    suspend fun listPaymentMethods(): List<PaymentMethods> =
        api.listPaymentMethods(PaymentMethodsRequest(PaymentType.values().map { it.name })).paymentMethods

    /** Removes the saved method [paymentMethodId] from the user's account. */
    suspend fun deleteSavedCard(paymentMethodId: String): DeleteCardResponse = api.deleteSavedCard(DeleteCardRequest(paymentMethodId))
}
