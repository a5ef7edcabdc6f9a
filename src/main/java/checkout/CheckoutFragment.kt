package checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.checkout.PagerFragment
import app.ui.LoadingPopup
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel
import com.app.tgtg.model.remote.order.AuthorizationPayload
import databinding.CheckoutBinding

/**
 * The checkout's summary: pay with the chosen method (primary) or choose another (secondary). A
 * payment token arriving here offers biometrics first (ObserverRouter 2); with a stored token the
 * order is paid with it, otherwise the embedded payment opens.
 */
class CheckoutFragment : Fragment() {
    @JvmField var binding: CheckoutBinding? = null
    private var loadingPopup: LoadingPopup? = null

    private val checkoutViewModel: EmbeddedCheckoutViewModel by activityViewModels()
    private val paymentVm: PaymentViewModel by activityViewModels()

    fun getViewModel(): EmbeddedCheckoutViewModel = checkoutViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CheckoutBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingPopup = LoadingPopup(requireActivity())
        val binding = binding!!
        binding.paymentMethodRow.text = checkoutViewModel.getSelectedPaymentMethod()?.paymentType?.name
        binding.primaryButton.setOnClickListener {
            val token = checkoutViewModel.getStoredToken()
            if (token != null) continueWithToken(token) else continueWithoutToken()
        }
        binding.secondaryButton.setOnClickListener { pager()?.setPage(1) }
    }

    fun showLoading(show: Boolean) {
        if (show) loadingPopup?.show(binding?.root) else loadingPopup?.hide()
    }

    /** Pays the reserved order with the saved method the token stands for. */
    fun continueWithToken(token: String) {
        val order = checkoutViewModel.order ?: return
        showLoading(true)
        paymentVm.payOrder(order.orderId, "ADYEN", AuthorizationPayload(savedPaymentMethodId = token, payloadType = "adyenAuthorizationPayload"))
    }

    /** No saved method: the embedded payment takes over. */
    fun continueWithoutToken() {
        val selected = checkoutViewModel.getSelectedPaymentMethod() ?: return
        pager()?.showPaymentMethods(selected)
    }

    private fun pager() = parentFragmentManager.findFragmentByTag("CHECKOUT") as? PagerFragment

    override fun onDestroyView() {
        loadingPopup?.hide()
        binding = null
        super.onDestroyView()
    }
}
