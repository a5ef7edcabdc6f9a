package app.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel
import com.app.tgtg.model.remote.order.AuthorizationPayload
import databinding.PaymentFormBinding

/**
 * The payment form for Adyen's forms (card, MB WAY, Google Pay): its pay button is enabled while
 * the form is valid (ViewStateObserver 1, PaymentObserver) and hands the form's details to the server.
 */
class CheckoutFragment : Fragment() {
    @JvmField var binding: PaymentFormBinding? = null

    private val checkoutViewModel: EmbeddedCheckoutViewModel by activityViewModels()
    private val paymentVm: PaymentViewModel by activityViewModels()

    fun getViewModel(): EmbeddedCheckoutViewModel = checkoutViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PaymentFormBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.btnPay.isEnabled = false
        return binding.root
    }

    /** The item's price, as a number of the currency's units. */
    fun getPrice(): Double = checkoutViewModel.item?.information?.displayPrice?.value ?: 0.0

    fun updateTitle(titleRes: Int, price: CharSequence) {
        requireActivity().title = getString(titleRes) + " " + price
    }

    fun updatePayButton() {
        binding?.btnPay?.alpha = if (binding?.btnPay?.isEnabled == true) 1f else 0.5f
    }

    fun authorize(payload: AuthorizationPayload) {
        val order = checkoutViewModel.order ?: return
        paymentVm.payOrder(order.orderId, "ADYEN", payload)
    }

    fun onPaymentSubmitted() {
        binding?.btnPay?.isEnabled = false
        updatePayButton()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        /** The companion, as the form's Java observers name it. */
        @JvmField
        val INSTANCE = this
    }
}
