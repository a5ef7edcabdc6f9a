package app.checkout

import android.view.View
import com.adyen.checkout.components.GenericComponentState

/** The payment form's pay button: sends the form's details for the chosen method. */
class PaySubmitAction(
    private val fragment: CheckoutFragment,
    private val state: GenericComponentState<*>
) : (View) -> Unit {
    override fun invoke(view: View) {
        val details = state.data.paymentMethod ?: return
        fragment.authorize(adyenPayload(details, fragment.getViewModel().getSelectedPaymentMethod()?.paymentType))
        fragment.onPaymentSubmitted()
    }
}

/** MB WAY's pay button: the same hand-over as the other forms. */
class MbWayPaySubmitAction(fragment: CheckoutFragment, state: GenericComponentState<*>) : (View) -> Unit by PaySubmitAction(fragment, state)
