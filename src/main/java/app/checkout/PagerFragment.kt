package app.checkout

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import adapters.PaymentMethodsAdapter
import app.ui.LoadingPopup
import app.ui.ManufactureCheckoutDialog
import com.app.tgtg.R
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.order.response.CreateOrderResponse.CreateOrderState
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.PaymentMethodsBinding

/**
 * The checkout sheet: the payment methods the server offers for the item, Google Pay when it can be
 * used or else the preferred method's buy button; buying reserves the order and hands it to the
 * embedded payment.
 */
class PagerFragment : BottomSheetDialogFragment(), ManufactureCheckoutDialog.Callback {
    @JvmField var currentState = 1
    @JvmField var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    @JvmField var loadingPopup: LoadingPopup? = null
    @JvmField var binding: PaymentMethodsBinding? = null
    @JvmField var adapter: PaymentMethodsAdapter? = null
    @JvmField var lastClickTime = 0L
    @JvmField var pageSelected = false

    /** The parcel checkout's address step, while it is shown. */
    @JvmField var manufactureDialog: ManufactureCheckoutDialog? = null

    private val checkoutViewModel: EmbeddedCheckoutViewModel by activityViewModels()
    private val paymentViewModel: PaymentViewModel by activityViewModels()

    fun getViewModel(): EmbeddedCheckoutViewModel = checkoutViewModel

    fun getPaymentMethodsViewModel(): PaymentViewModel = paymentViewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener(this))
        dialog.setOnKeyListener(SheetBackKeyListener(this))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        if (savedInstanceState == null) checkoutViewModel.startCheckout()
        checkoutViewModel.item = args.getParcelable(ITEM)
        checkoutViewModel.origin = args.getString(ORIGIN)
        val binding = PaymentMethodsBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        loadingPopup = LoadingPopup(requireActivity())
        binding.titleText.text = checkoutViewModel.item?.information?.name
        val adapter = PaymentMethodsAdapter { method ->
            paymentViewModel.selectedMethods = method
            onBuyClicked()
        }
        this.adapter = adapter
        binding.methodsList.adapter = adapter
        setContentVisible(false)
        setLoadingVisible(true)

        paymentViewModel.paymentMethods.observe(viewLifecycleOwner) { methods -> onPaymentMethods(methods) }
        // A reserved order goes on to the payment (a parcel's first to its address step).
        checkoutViewModel.orderCreated.observe(viewLifecycleOwner, PaymentMethodsObserver(this, 1))
        checkoutViewModel.createOrderState.observe(viewLifecycleOwner) { state -> showReservationError(state) }
        checkoutViewModel.errorEvent.observe(viewLifecycleOwner, SheetLiveDataObserver(this, 0))
        // The first page is selected as soon as the sheet is laid out: its methods load then.
        view.post(DelayedStateUpdater(this, true, 0))
    }

    private fun onPaymentMethods(methods: List<PaymentMethods>) {
        checkoutViewModel.setPaymentMethods(methods)
        adapter?.setMethods(methods)
        if (methods.isEmpty()) {
            setContentVisible(true)
            setLoadingVisible(false)
            showGenericError(getString(R.string.payment_methods_alert_dialog_no_payment_available))
            return
        }
        checkGooglePay(requireActivity(),
            GooglePayAvailabilityCallback(this, methods.first(), PaymentMethodsConsumer(this, getString(R.string.checkout_choose_payment_method), 0)))
    }

    /** The buy button: reserves the order. */
    fun onBuyClicked() {
        loadingPopup?.show(binding?.root)
        val selected = paymentViewModel.selectedMethods
        if (selected != null) checkoutViewModel.selectPaymentMethods(selected)
        checkoutViewModel.createOrder()
    }

    /** Hands the reserved order to the embedded payment for [paymentMethods]. */
    fun showPaymentMethods(paymentMethods: PaymentMethods) {
        val order = checkoutViewModel.order ?: return
        val information = checkoutViewModel.item?.information
        PaymentComponentFragment.newInstance(order.orderId, "", "", information?.displayPrice?.currency.orEmpty(), "", information?.itemId)
            .show(parentFragmentManager, PaymentComponentFragment.TAG)
    }

    /** The payment did not complete: the order stays unpaid and the sheet says so. */
    fun onPaymentCanceled() = showSheetError(R.string.checkout_payment_not_completed)

    private fun showReservationError(state: CreateOrderState?) = showSheetError(when (state) {
        CreateOrderState.SOLD_OUT -> R.string.reservation_error_title_sold_out
        else -> R.string.reservation_error_title_unknown_state
    })

    /** Back from a step that failed: the sheet's content again, with the [message] text. */
    private fun showSheetError(@StringRes message: Int) {
        loadingPopup?.hide()
        setContentVisible(true)
        setLoadingVisible(false)
        showGenericError(getString(message))
    }

    fun setLoadingVisible(visible: Boolean) {
        binding?.loadingView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setContentVisible(visible: Boolean) {
        binding?.contentContainer?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showGenericError(message: String) {
        binding?.errorText?.apply {
            text = message
            visibility = View.VISIBLE
        }
    }

    fun showLoading(show: Boolean) {
        if (show) loadingPopup?.show(binding?.root) else loadingPopup?.hide()
    }

    /** Goes back to a step of the sheet (1: the payment methods), shown again. */
    fun setPage(page: Int) {
        setSheetState(page)
        setContentVisible(true)
        updateToolbar(false)
    }

    fun setSheetState(state: Int) {
        currentState = state
        checkoutViewModel.setState(state)
    }

    fun setSheetMode(mode: Int) = setSheetState(mode)

    fun setViewMode(mode: Int) = setSheetState(mode)

    fun showPreviousState(animate: Boolean) = setSheetState(currentState - 1)

    fun updateToolbar(animate: Boolean) {
        binding?.titleText?.visibility = if (currentState > 1) View.GONE else View.VISIBLE
    }

    fun setDialogCancelable(cancelable: Boolean) {
        isCancelable = cancelable
    }

    fun dismissSheet() = dismissAllowingStateLoss()

    /** The parcel's address was saved (or declined): on to the payment. */
    override fun onConfirmed(alsoPickUpOrder: Boolean) {
        manufactureDialog = null
        val selected = checkoutViewModel.selectedPaymentMethods ?: checkoutViewModel.getPaymentMethodsList()[0]
        checkoutViewModel.selectPaymentMethods(selected)
        showPaymentMethods(selected)
    }

    /** The buyer left the address step: the order stays unpaid. */
    override fun onClose() {
        manufactureDialog = null
        onPaymentCanceled()
    }

    override fun onDestroyView() {
        loadingPopup?.hide()
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ITEM = "ITEM"
        private const val ORIGIN = "ORIGIN"
        private const val RETURN_URL = "RETURN_URL"
        private const val OPEN_DETAILS = "OPEN_DETAILS"
        private const val DONATION = "DONATION"
        private const val FILLER_TYPE = "FILLER_TYPE"

        @JvmStatic
        @JvmOverloads
        fun newInstance(item: Item, origin: String, returnUrl: String, openDetails: Boolean? = null): PagerFragment =
            PagerFragment().apply {
                arguments = bundleOf(ITEM to item, ORIGIN to origin, RETURN_URL to returnUrl, OPEN_DETAILS to (openDetails ?: false))
            }

        /**
         * The sheet for an item reached through a Discover bucket, whose filler type (a String) it
         * keeps. Typed Any? so that a plain null still picks the overload above.
         */
        @JvmStatic
        fun newInstance(item: Item, origin: String, returnUrl: String, fillerType: Any?): PagerFragment =
            newInstance(item, origin, returnUrl).apply { requireArguments().putString(FILLER_TYPE, fillerType as String?) }

        @JvmStatic
        fun newDonationInstance(item: Item, origin: String, returnUrl: String): PagerFragment =
            newInstance(item, origin, returnUrl).apply { requireArguments().putBoolean(DONATION, true) }
    }
}
