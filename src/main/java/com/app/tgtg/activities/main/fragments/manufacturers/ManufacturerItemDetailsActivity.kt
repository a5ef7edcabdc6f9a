/*
 * Shows one item's details with a collapsible header and hosts its checkout, donation and embedded
 * payment flows. onCreate wires the view model's item, event, router and view-state streams and
 * the buttons, then calls loadItem(). Braintree 3-D Secure, Google Pay and Venmo results, activity
 * results and returning intents are all passed to the PaymentComponentFragment found under the tag
 * "EmbeddedPaymentFragment", and are dropped when no such fragment exists. A payment session kept
 * in AppPreferences is read when the intent asks to resume payment and cleared when the screen is
 * finally destroyed.
 */
package com.app.tgtg.activities.main.fragments.manufacturers

import analytics.Analytics
import analytics.AnalyticsEvent
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.activity.viewModels
import app.ui.base.AnimatorUpdateHandler
import app.checkout.ActivityEventObserver
import app.checkout.PagerFragment
import app.checkout.PaymentComponentFragment
import app.checkout.SwitchClickListener
import app.checkout.ViewStateObserver
import app.callbacks2.MultiCallback
import app.dispatch.ScreenObserver2
import app.helpers.AppInfoUtils
import app.helpers.DateUtils
import navigation.MainActivityNavigator
import app.helpers.TransitionListenerAdapter
import app.ui.ItemCallbacks
import app.ui.LoadingPopup
import app.ui.WaitForThirdPartyFragment
import app.ui.callbacks.ItemViewCallbacks
import bindings.ManufacturerItemDetailsBinding
import checkout.CheckoutCallbacks
import com.adyen.checkout.card.ClickDispatcher
import com.adyen.checkout.card.DispatchClickListener
import com.adyen.checkout.issuerlist.ObserverRouter
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewViewModel
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.PackagingOptions
import com.braintreepayments.api.GooglePayListener
import com.braintreepayments.api.PaymentMethodNonce
import com.braintreepayments.api.ThreeDSecureListener
import com.braintreepayments.api.ThreeDSecureResult
import com.braintreepayments.api.VenmoAccountNonce
import com.braintreepayments.api.VenmoListener
import com.app.tgtg.activities.BaseActivity
import items.TransitionCompletedCallback
import items.TransitionStartCallback
import preferences.AppPreferences
import wrappers.WrappedCallback

class ManufacturerItemDetailsActivity : BaseActivity(), ItemCallbacks.Listener, WaitForThirdPartyFragment.CancelCallback,
    CheckoutCallbacks, ThreeDSecureListener, GooglePayListener, VenmoListener,
    ItemViewCallbacks {

    val viewModel: ItemViewViewModel by viewModels()
    lateinit var binding: ManufacturerItemDetailsBinding

    @JvmField var loadingPopup: LoadingPopup? = null

    companion object {
        /**
         * onActivityResult passes results to the embedded payment fragment only when they carry
         * this code.
         */
        const val REQUEST_CODE = 1245

        /**
         * The collapsed header height, used as the start value of an expand and the end value of a
         * collapse.
         */
        const val INITIAL_VALUE = 0F

        /**
         * Animates the header between zero and its full height.
         */
        fun animateHeight(activity: ManufacturerItemDetailsActivity, expand: Boolean) {
            // The target height is read at call time, so a header 300 px tall expands 0→300 and
            // collapses 300→0. If the header has not been measured yet, both directions animate
            // from 0 to 0.
            val animator = when (expand) {
                true -> ValueAnimator.ofFloat(INITIAL_VALUE, activity.binding.header.height.toFloat())
                false -> ValueAnimator.ofFloat(activity.binding.header.height.toFloat(), INITIAL_VALUE)
            }
            animator.addUpdateListener(AnimatorUpdateHandler(activity, animator, 2))
            animator.duration = 250
            animator.start()
            // The flag is set when the animation starts, not when it ends, so while the header is
            // moving it already holds the target state.
            activity.viewModel.expanded = expand
        }
    }

    /**
     * Uses item.value!!, so this throws if the item has not loaded yet. It disables the button and
     * removes the click handler that onCreate attached.
     */
    private fun updateActionButton() {
        val actionButton = binding.actionButton
        actionButton.text = AppInfoUtils.getButtonText(
            this, viewModel.item.value!!, true)
        actionButton.isEnabled = false
        actionButton.setOnClickListener(null)
    }

    /**
     * Builds a list of tags from the item and always sends the event, even when the list is empty.
     * For example, weCare true, MUST_BRING_PACKAGING and a pickup start in the future give
     * ["Allergens", "Container_Required", "Future_Item"].
     */
    private fun trackKnowType(source: String) {
        // Donation items are not tracked
        if ("donation" == viewModel.itemType()) {
            return
        }

        val item = viewModel.item.value
        val knowType = mutableListOf<String>()
        if (null != item?.store?.weCare)
            // True adds "Allergens" and false adds "Surprise". A null weCare adds no tag.
            knowType += if (item.store?.weCare!!) "Allergens" else "Surprise"
        if (null != item?.information?.packagingOption)
            // Packaging options other than these three add no tag.
            when (item.information?.packagingOption) {
                PackagingOptions.ADDITIONAL_CHARGES_MAY_APPLY -> knowType += "Bag_Fee"
                PackagingOptions.ADDITIONAL_CHARGES_MANDATED -> knowType += "Bag_Fee_Mandated"
                PackagingOptions.MUST_BRING_PACKAGING -> knowType += "Container_Required"
                else -> {}
            }
        if (item?.pickupInterval != null && DateUtils.isInFuture(item.pickupInterval?.intervalStart)) {
            knowType += "Future_Item"
        }
        Analytics.track(AnalyticsEvent.SCREEN_NEED_TO_KNOW, mapOf(
            "Source" to source,
            "Manufacturers_Item" to true,
            "Know_Type" to knowType,
        ))
    }

    override fun openCheckout(item: Item, source: String) {
        PagerFragment.newInstance(item, source, "adyencheckout://itemview.foodapp.example").show(supportFragmentManager, "CHECKOUT")
    }

    override fun openCheckoutWithFlag(item: Item, source: String, openDetails: Boolean) {
        PagerFragment.newInstance(item, source, "adyencheckout://itemview.foodapp.example", openDetails).show(supportFragmentManager, "CHECKOUT")
    }

    /**
     * Does nothing when no embedded payment fragment is found or when it is not added.
     */
    override fun dismissPayment() {
        val fragment = supportFragmentManager
            .findFragmentByTag("EmbeddedPaymentFragment") as PaymentComponentFragment?
        if (fragment == null || !fragment.isAdded) {
            return
        }
        fragment.dismiss()
    }

    /**
     * Results with any other request code are handled only by super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            val fragment = supportFragmentManager
                .findFragmentByTag("EmbeddedPaymentFragment") as PaymentComponentFragment?
            fragment?.handleActivityResult(resultCode, data)
        }
    }

    /**
     * When this is the task's only activity, back opens the main screen on the Discover tab with a
     * cleared back stack instead of leaving the app. Both branches then apply the left-to-right
     * slide and finish.
     */
    override fun onBackPressed() {
        /*
            Navigate to DISCOVER screen, if this is the first and only
            activity of the task
         */
        if (isTaskRoot) {
            val navigationBuilder = MainActivityNavigator(this)
            navigationBuilder.tab = MainActivityNavigator.Tab.DISCOVER
            navigationBuilder.clearBackStack = true
            navigationBuilder.start()
        } else super.onBackPressed()

        // The opposite direction of the right-to-left slide used when onNewIntent restarts the
        // screen.
        overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)

        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enable hardware acceleration for this window
        if (Build.VERSION.SDK_INT > 25)
            window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)

        binding = ManufacturerItemDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Open this screen for payment confirmation flow
        val isResumePaymentFlow = intent.getBooleanExtra("resumePaymentFlow", false)

        // The observers are registered before loadItem() is called below.
        viewModel.item.observe(this, ScreenObserver2(this, 7))
        viewModel.activityEvents.observe(this, ActivityEventObserver(this, 9))
        viewModel.routerEvents.observe(this, ObserverRouter(this, 10))
        viewModel.viewState.observe(this, ViewStateObserver(this, 5))

        binding.detailsButton.setOnClickListener(SwitchClickListener(this, 4))
        binding.shareButton.setOnClickListener(DispatchClickListener(this, 5))
        binding.actionButton.setOnClickListener(ClickDispatcher(this, 7))

        viewModel.loadItem()

        // Embedded payment flow
        if(isResumePaymentFlow) {
            // The item id comes from savedStateHandle, which the default viewModels() factory
            // fills from the intent extras. It can be null if the extra is absent.
            val paymentSession = AppPreferences.getPaymentSession()
            PaymentComponentFragment.newInstance(paymentSession.id,
                paymentSession.token,
                paymentSession.key,
                paymentSession.currency,
                paymentSession.country,
                viewModel.savedStateHandle.get<String>("item_id"))
                .show(supportFragmentManager, "EmbeddedPaymentFragment")
        }

        // The wrapped callback is both registered with the registry and bound to this activity.
        val registry = callbackRegistry()
        val callback = WrappedCallback(MultiCallback(this, 8))
        registry.register(callback)
        bindCallback(callback)

        // The motion layout's start and completion events are forwarded to this activity through
        // the two callbacks.
        binding.motionLayout.setTransitionListener(
            TransitionListenerAdapter(
                TransitionStartCallback(this), TransitionCompletedCallback(this)))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the session read by the resume-payment flow, so it is not picked up again after
        // this screen is gone. A rotation keeps it for the recreated screen.
        if (!isChangingConfigurations) AppPreferences.setPaymentSession(null)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        loadingPopup?.hide()
    }

    /**
     * Intents are handled in order: one carrying "item_id" restarts the screen, one with the
     * Braintree return scheme goes to the payment fragment, and any other non-null intent goes to
     * the fragment's redirect component. A null intent only reaches super.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        if (null != intent && intent.hasExtra("item_id")) {
            /*
                Another item was opened while this screen is shown:
                restart the screen with the new intent
             */
            finish()
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
        } else if(intent?.data != null
            && intent.data?.scheme == "itemview.foodapp.example.braintree") {

            val fragment = supportFragmentManager
                .findFragmentByTag("EmbeddedPaymentFragment") as PaymentComponentFragment?
            setIntent(intent)
            fragment?.handleBraintreeReturn()
        } else if (null!= intent) {
            val fragment = supportFragmentManager
                .findFragmentByTag("EmbeddedPaymentFragment") as PaymentComponentFragment?
            fragment?.redirectComponent()?.handleIntent(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, including the first one after onCreate.
        if (viewModel.shouldRefresh)
            viewModel.refresh()
    }

    /**
     * Uses the same "CHECKOUT" tag as the regular checkout, not the tag the payment callbacks look
     * up.
     */
    override fun openDonation(item: Item, source: String) {
        PagerFragment.newDonationInstance(item, source, "adyencheckout://itemview.foodapp.example").show(supportFragmentManager, "CHECKOUT")
    }

    /**
     * Each success callback passes its result to the embedded payment fragment and is dropped when
     * none is shown.
     */
    override fun onThreeDSecureSuccess(threeDSecureResult: ThreeDSecureResult) {
        val fragment = supportFragmentManager
            .findFragmentByTag("EmbeddedPaymentFragment") as PaymentComponentFragment?
        fragment?.deliverThreeDSecure(threeDSecureResult)
    }

    override fun onGooglePaySuccess(paymentMethodNonce: PaymentMethodNonce) {
        val fragment = supportFragmentManager
            .findFragmentByTag("EmbeddedPaymentFragment") as PaymentComponentFragment?
        fragment?.deliverNonce(paymentMethodNonce)
    }

    override fun onVenmoSuccess(venmoAccountNonce: VenmoAccountNonce) {
        val fragment = supportFragmentManager
            .findFragmentByTag("EmbeddedPaymentFragment") as PaymentComponentFragment?
        fragment?.deliverVenmo(venmoAccountNonce)
    }

    override fun onItemView() {
        // The item screen reports with the source "Item_View", while logCheckoutSource passes the
        // checkout's own source.
        trackKnowType("Item_View")
    }

    /** The "need to know" shown where the checkout starts ([source]). */
    fun logCheckoutSource(source: String) = trackKnowType(source)

    /** An item that can't be bought shows no availability label. */
    fun hideBanner() {
        binding.statusLabel.visibility = android.view.View.GONE
    }

    /**
     * Each failure callback passes only the named error argument to the same fragment method used
     * for success.
     */
    override fun onGooglePayFailure(error: Exception) {
        val fragment = supportFragmentManager
            .findFragmentByTag("EmbeddedPaymentFragment") as PaymentComponentFragment?
        fragment?.deliverNonce(error = error)
    }

    override fun onVenmoFailure(error: Exception) {
        val fragment = supportFragmentManager
            .findFragmentByTag("EmbeddedPaymentFragment") as PaymentComponentFragment?
        fragment?.deliverVenmo(error = error)
    }

    override fun onThreeDSecureFailure(error: Exception) {
        val fragment = supportFragmentManager
            .findFragmentByTag("EmbeddedPaymentFragment") as PaymentComponentFragment?
        fragment?.deliverThreeDSecure(error = error)
    }

    override fun onCancelled(subscribe: String?) {
        // The subscribe argument is ignored. The screen finishes 500 ms later on the main looper,
        // not immediately.
        Handler(Looper.getMainLooper()).postDelayed({ finish() }, 500)
    }
}
