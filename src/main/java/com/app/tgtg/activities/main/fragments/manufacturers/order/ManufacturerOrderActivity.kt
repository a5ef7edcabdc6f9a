/*
 * Shows one manufacturer order whose id comes from the "ORDERID" intent extra; the view model
 * fetches it, and the observed order and errors drive the list and summary adapters joined in a
 * ConcatAdapter. Without that extra the activity shows a toast and finishes. Each resume refreshes
 * the order and sends a screen event whose state is folded into two groups, along with the
 * cancellation flag and the notification setting. Between onStart and onStop a receiver listens
 * for time, timezone and date changes and asks the view model to refresh the order state.
 */
package com.app.tgtg.activities.main.fragments.manufacturers.order

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Window
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import analytics.AnalyticsEvent
import extensions.setSingleClickListener
import handlers.OrderObserver
import app.helpers.AppInfoUtils
import manufacturerorder.AdapterManager
import manufacturerorder.ErrorHandler
import manufacturerorder.OrderBaseActivity
import manufacturerorder.OrderListAdapter
import events.EventObserver
import orderadapters.OrderSummaryAdapter
import app.ui.LoadingPopup
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderViewModel
import com.app.tgtg.databinding.OrderViewManufacturerContainerBinding
import com.app.tgtg.model.remote.order.OrderState
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.ConcatAdapter

class ManufacturerOrderActivity : OrderBaseActivity() {
    companion object {
        const val ZERO_CODE = 0
    }

    /**
     * Public and not assigned in this class; onResume passes it to trackScreen, which skips
     * tracking while it is null.
     */
    var screenState: String? = null
    private var orderState: OrderState? = null
    /**
     * Set only when the extra is present; trackScreen reads it, so tracking before onCreate has
     * set it throws UninitializedPropertyAccessException.
     */
    private lateinit var orderId: String
    private lateinit var binding: OrderViewManufacturerContainerBinding
    private var cancellationAvailable: Boolean = false
    /**
     * Created lazily on first use; the same instances are shown by the ConcatAdapter and handed to
     * adapterManager.
     */
    private val listAdapter: OrderListAdapter by lazy { OrderListAdapter(this) }
    private val summaryAdapter: OrderSummaryAdapter by lazy { OrderSummaryAdapter(this) }
    private val viewModel: OrderViewModel by viewModels()
    /**
     * Lazy, so the hide in onDestroy builds the popup if it was never used.
     */
    private val notificationHelper: LoadingPopup by lazy {
        LoadingPopup(this)
    }

    private val adapterManager = AdapterManager()
    fun applyHorizontalPadding() {
        binding.container.setPadding(AppInfoUtils.dpToPx(16), 0, AppInfoUtils.dpToPx(16), 0)
    }
    /**
     * The flag set here is what trackScreen reports as Cancellation_Available.
     */
    fun enableCancellation() {
        cancellationAvailable = true
        adapterManager.updateAdapters(
            listOf(
                listAdapter,
                summaryAdapter
            )
        )
    }

    fun disableCancellation() {
        cancellationAvailable = false
        adapterManager.updateAdapters(
            listOf(
                listAdapter,
                summaryAdapter
            )
        )
    }
    fun trackScreen(state: String?) {

        if (state == null) {
            return
        }
        // Matching is by enum name string: "CANCELLED" gives "REFUNDED_OR_CANCELLED", while any
        // other name, including one that is not an OrderState, gives "PURCHASED".
        val screenState = when (state) {
            OrderState.REFUNDED_OR_CANCELLED.name,
            OrderState.CANCELLED.name,
            OrderState.FAILED.name,
            OrderState.PARTIAL_REFUND_INITIATED.name,
            OrderState.PARTIALLY_REFUNDED.name,
            OrderState.FULL_REFUND_INITIATED.name,
            OrderState.FULLY_REFUNDED.name,
            OrderState.ABORTED.name,
            OrderState.USER_ABORTED.name -> "REFUNDED_OR_CANCELLED"

            else -> "PURCHASED"
        }

        // Read at tracking time, so a setting changed while away is picked up on the next resume.
        val isNotificationEnabled =
            NotificationManagerCompat.from(this).areNotificationsEnabled()

        // Swipe_Active is always false and Manufacturers_Item always true for this screen.
        val map: HashMap<String, Any> = hashMapOf(
            "State" to screenState,
            "Swipe_Active" to false,
            "Notification_Enabled" to isNotificationEnabled,
            "Order_Id" to orderId,
            "Cancellation_Available" to cancellationAvailable,
            "Manufacturers_Item" to true
        )

        Analytics.trackEvent(
            AnalyticsEvent.SCREEN_ORDER,
            map
        )
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only result code 1002 for request 1000 is handled: it is passed on as this activity's
        // result, then onBackPressed closes the screen with the slide animation; all other results
        // are ignored.
        when (resultCode) {
            1002 -> {
                if (requestCode == 1000) {
                    setResult(1002)
                    onBackPressed()
                }
            }
        }
    }
    override fun onBackPressed() {
        super.onBackPressed()
        // Applied after super, which finishes the activity, so the slide animation replaces the
        // default exit transition.
        overridePendingTransition(
            R.anim.slide_in_from_left_to_right,
            R.anim.slide_out_from_left_to_right
        )
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, which is called a few lines below.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        AppInfoUtils.applyWindowColor(window, this, R.color.background_beige)

        binding = OrderViewManufacturerContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        with(binding.toolbar){
            tvToolbarTitle.text = getString(R.string.order_toolbar_title)
            ivToolbarBack.setSingleClickListener {
                onBackPressed()
            }
        }

        if (intent.hasExtra("ORDERID")) {
            // The extra must hold a String; a null value fails the !! check.
            orderId = intent.getStringExtra("ORDERID")!!
            viewModel.fetchOrder(orderId)
            // Both observers are bound to this activity's lifecycle, so they stop delivering once
            // it is destroyed.
            viewModel.getOrder().observe(this, OrderObserver(this))

            viewModel.getErrors().observe(this, EventObserver(ErrorHandler(this)))

            binding.container.adapter = ConcatAdapter(listAdapter, summaryAdapter)
            initViews()
        } else {
            Toast.makeText(
                this,
                R.string.error_no_order,
                Toast.LENGTH_LONG
            ).show()
            // Finishes without setting up the adapter or observers, so no order is loaded.
            finishAfterTransition()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        notificationHelper.hide()
    }

    override fun onStop() {
        super.onStop()
        // Paired with the registration in onStart, so the receiver is registered once per
        // start/stop cycle.
        unregisterReceiver(receiver)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after the fetch in onCreate.
        viewModel.refreshOrder()
        trackScreen(screenState)
    }

    override fun onStart() {
        super.onStart()
        val intentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
            addAction(Intent.ACTION_DATE_CHANGED)
        }
        registerReceiver(receiver, intentFilter)
    }
    /**
     * Property initializers run during construction, so the receiver exists before onStart
     * registers it even though it is declared later.
     */
    private val receiver = TimeChangeReceiver()

    /**
     * Inner class so that it can reach the activity's viewModel.
     */
    inner class TimeChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            Toast.makeText(context, "time change " + intent?.action, Toast.LENGTH_SHORT).show()
            val model = viewModel
            // Launched in viewModelScope, so the refresh outlives onReceive and stops only when
            // the view model is cleared.
            model.viewModelScope.launch { model.refreshOrderState() }
        }
    }
}
