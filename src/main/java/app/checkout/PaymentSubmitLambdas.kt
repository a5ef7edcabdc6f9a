package app.checkout

import android.view.View
import com.adyen.checkout.card.CardComponent
import com.adyen.checkout.card.CardComponentState
import com.adyen.checkout.components.GenericComponentState
import com.adyen.checkout.components.model.payments.request.PaymentMethodDetails
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.payment.PaymentType

/** What the server is sent for an Adyen form's [details], paid as [type]. */
internal fun adyenPayload(details: PaymentMethodDetails, type: PaymentType?) = AuthorizationPayload(
    paymentType = type?.name,
    payloadType = "adyenAuthorizationPayload",
    payload = PaymentMethodDetails.SERIALIZER.serialize(details).toString()
)

/** Sends an Adyen form's details for the order, as the method's type. */
private fun submitAdyenForm(fragment: PaymentComponentFragment, state: GenericComponentState<*>, type: PaymentType?) {
    val details = state.data.paymentMethod ?: return
    fragment.submitAuthorizationPayload(adyenPayload(details, type))
}

/** The card form's pay button; [storeCard] keeps the card for later purchases. */
class CardPaymentSubmitLambda(
    private val fragment: PaymentComponentFragment,
    private val state: CardComponentState,
    private val cardComponent: CardComponent,
    private val storeCard: Boolean
) : (View) -> Unit {
    override fun invoke(view: View) = submitAdyenForm(fragment, state, PaymentType.CREDITCARD)
}

/** The BLIK form's pay button. */
class BlikPaymentSubmitLambda(
    private val fragment: PaymentComponentFragment,
    private val state: GenericComponentState<*>
) : (View) -> Unit {
    override fun invoke(view: View) = submitAdyenForm(fragment, state, PaymentType.BLIK)
}

/** The iDEAL form's pay button (DispatchingObserver 1). */
class IdealPaymentSubmitLambda(
    private val fragment: PaymentComponentFragment,
    private val state: GenericComponentState<*>
) : View.OnClickListener {
    override fun onClick(view: View) = submitAdyenForm(fragment, state, PaymentType.IDEAL)
}
