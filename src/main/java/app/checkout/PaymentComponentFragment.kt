package app.checkout

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.ui.LoadingPopup
import com.adyen.checkout.blik.BlikComponent
import com.adyen.checkout.card.CardComponent
import com.adyen.checkout.card.CardComponentState
import com.adyen.checkout.card.CardConfiguration
import com.adyen.checkout.components.ActionComponentData
import com.adyen.checkout.components.GenericComponentState
import com.adyen.checkout.components.model.payments.request.PaymentMethodDetails
import androidx.lifecycle.Observer
import com.adyen.checkout.redirect.RedirectComponent
import com.app.tgtg.model.remote.payment.PaymentType
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.googlepay.GooglePayComponent
import com.app.tgtg.R
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity
import com.app.tgtg.model.remote.payment.Price
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.GooglePayClient
import com.braintreepayments.api.GooglePayListener
import com.braintreepayments.api.PaymentMethodNonce
import com.braintreepayments.api.ThreeDSecureClient
import com.braintreepayments.api.ThreeDSecureResult
import com.braintreepayments.api.VenmoAccountNonce
import databinding.PaymentFormBinding
import kotlin.jvm.internal.Ref

/**
 * The embedded payment of a reserved order: Google Pay through Braintree. What the payment hands
 * back goes to the server; a payment that does not complete leaves the order unpaid.
 */
class PaymentComponentFragment : DialogFragment(), GooglePayListener {
    @JvmField var binding: PaymentFormBinding? = null

    /** The form's views while the fragment has a view (DispatchingObserver 1 reads them so). */
    fun getBinding(): PaymentFormBinding? = binding

    @JvmField var loadingPopup: LoadingPopup? = null
    @JvmField var redirectPending = false
    @JvmField var googlePayComponent: GooglePayComponent? = null
    /** The 3-D Secure client of a card check in progress; a lookup's result goes on to it (ContextCallback). */
    var braintreeClient: ThreeDSecureClient? = null

    private val checkoutViewModel: EmbeddedCheckoutViewModel by activityViewModels()
    private val paymentVm: PaymentViewModel by activityViewModels()

    fun getViewModel(): EmbeddedCheckoutViewModel = checkoutViewModel

    fun getPaymentViewModel(): PaymentViewModel = paymentVm

    private val orderId: String get() = requireArguments().getString(ID).orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PaymentFormBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    private var redirect: RedirectComponent? = null

    fun redirectComponent(): RedirectComponent? = redirect

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingPopup = LoadingPopup(requireActivity())
        // A payment's extra step (3-D Secure, a bank's page) comes back through the redirect.
        redirect = RedirectComponent().also { it.observe(viewLifecycleOwner, CheckoutStateObserver(this, 0) as Observer<ActionComponentData>) }
        val method = PaymentMethod()
        method.type = checkoutViewModel.getPaymentMethods()?.paymentType?.name
        when (checkoutViewModel.getPaymentMethods()?.paymentType) {
            // Adyen's forms: their state decides when the pay button works and what it sends.
            PaymentType.CREDITCARD -> {
                val cardComponent = CardComponent.PROVIDER.get(this, method, CardConfiguration())
                cardComponent.observe(viewLifecycleOwner, CardStateObserver(this, cardComponent, false) as Observer<CardComponentState>)
            }
            PaymentType.BLIK -> BlikComponent.PROVIDER.get(this, method)
                .observe(viewLifecycleOwner, CheckoutStateObserver(this, 1) as Observer<GenericComponentState<PaymentMethodDetails>>)
            else -> binding?.btnPay?.setOnClickListener { startPayment() }
        }
    }

    /**
     * Pays with Google Pay: through Adyen for Adyen's methods (GooglePayAvailabilityCallback2 goes on
     * from the availability check), otherwise through Braintree (GooglePayRequestCallback goes on
     * once Google Pay says whether it is ready).
     */
    fun startPayment() {
        loadingPopup?.show(binding?.root)
        if (checkoutViewModel.getPaymentMethods()?.providerType == ADYEN_METHOD) {
            checkGooglePay(requireActivity(), GooglePayAvailabilityCallback2(this))
            return
        }
        val args = requireArguments()
        val client = GooglePayClient(BraintreeClient(requireContext(), args.getString(TOKEN).orEmpty()))
        client.setListener(this)
        val price = checkoutViewModel.item?.information?.displayPrice ?: Price(args.getString(CURRENCY))
        val value = Ref.ObjectRef<Any>()
        value.element = price.value
        client.isReadyToPay(requireActivity(), GooglePayRequestCallback(value, price, this, client))
    }

    override fun onGooglePaySuccess(paymentMethodNonce: PaymentMethodNonce) = deliverNonce(paymentMethodNonce)

    override fun onGooglePayFailure(error: Exception) = deliverNonce(error = error)

    fun deliverNonce(nonce: PaymentMethodNonce? = null, error: Exception? = null) {
        BraintreeAuthCallback(this).onResult(nonce, error)
    }

    /** A Google Pay or card result, after the payment's own screen (request 1245). */
    fun handleActivityResult(resultCode: Int, data: Intent?) {
        if (resultCode != android.app.Activity.RESULT_OK) onPaymentError()
    }

    /** Back from Braintree's browser step; the stand-in brings no result, so the order stays unpaid. */
    fun handleBraintreeReturn() = onPaymentError()

    fun deliverThreeDSecure(result: ThreeDSecureResult? = null, error: Exception? = null) = deliverNonce(result?.tokenizedCard, error)

    fun deliverVenmo(nonce: VenmoAccountNonce? = null, error: Exception? = null) = deliverNonce(nonce, error)

    fun submitAuthorizationPayload(payload: AuthorizationPayload) {
        setPaymentLoading(true)
        val provider = if (payload.payloadType.startsWith("adyen")) "ADYEN" else "BRAINTREE"
        paymentVm.payOrder(orderId, provider, payload).observe(viewLifecycleOwner) { payment ->
            if (payment.state == PAID) onPaymentSucceeded() else onAuthorizationFailed()
        }
    }

    private fun onPaymentSucceeded() {
        setPaymentLoading(false)
        // On to the success screen with the order's one bag and its receipt.
        startActivity(Intent(requireContext(), PurchaseSuccessActivity::class.java)
            .putExtra("SHARING_URL", "https://share.example/item/${requireArguments().getString(ITEM_ID)}/").putExtra("DESTINATIONS", arrayListOf("DISCOVER"))
            .putExtra("QUANTITY", 1).putExtra("RECEIPT_ID", orderId)
            .putExtra("IS_MANUFACTURE", checkoutViewModel.isManufacture()))
        dismissAllowingStateLoss()
        (parentFragmentManager.findFragmentByTag("CHECKOUT") as? PagerFragment)?.dismissSheet()
    }

    /** The payment was refused or cancelled: the order stays unpaid. */
    fun onAuthorizationFailed() = onPaymentError()

    fun onPaymentError() {
        resetPaymentState()
        Toast.makeText(requireContext(), R.string.checkout_payment_not_completed, Toast.LENGTH_SHORT).show()
        (parentFragmentManager.findFragmentByTag("CHECKOUT") as? PagerFragment)?.onPaymentCanceled()
        dismissAllowingStateLoss()
    }

    fun resetPaymentState() {
        setPaymentLoading(false)
        redirectPending = false
    }

    fun setPaymentLoading(loading: Boolean) {
        binding?.btnPay?.isEnabled = !loading
        if (loading) loadingPopup?.show(binding?.root) else loadingPopup?.hide()
    }

    override fun onDestroyView() {
        loadingPopup?.hide()
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val TAG = "EmbeddedPaymentFragment"
        private const val ID = "ID"
        private const val TOKEN = "TOKEN"
        private const val KEY = "KEY"
        private const val CURRENCY = "CURRENCY"
        private const val COUNTRY = "COUNTRY"
        private const val ITEM_ID = "ITEM_ID"

        private const val ADYEN_METHOD = "adyenPaymentMethod"

        /** The payment state the server gives a payment that went through. */
        const val PAID = "AUTHORIZED"

        @JvmStatic
        fun newInstance(id: String, token: String, key: String, currency: String, country: String, itemId: String?) =
            PaymentComponentFragment().apply {
                arguments = bundleOf(ID to id, TOKEN to token, KEY to key, CURRENCY to currency, COUNTRY to country, ITEM_ID to itemId)
            }
    }
}
