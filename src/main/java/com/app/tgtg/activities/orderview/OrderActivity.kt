/*
 * Loads one order through OrderViewModel and keeps the screen in step with it: observers on the
 * order fill the bottom sheet, pad the list and report a state change back to the caller, while
 * the mediator hides the loading popup. A collect, from the swipe bar or the button in
 * OrderRedeemer, fades the collect view, shows the popup and asks the view model to redeem. The
 * order is refreshed on every resume and on any device time, zone or date change while the screen
 * is started. Contact us is opened for a result, and a "sent" answer is passed back before the
 * screen closes.
 */
package com.app.tgtg.activities.orderview

import analytics.Analytics
import analytics.AnalyticsEvent
import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import base.Router
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.contactus.ContactUsActivity
import com.app.tgtg.model.remote.order.OrderState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import contact.EntryData
import events.EventObserver
import extensions.onClick
import app.helpers.AppHelpers
import utils.SimpleAnimatorListener
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.launch
import orderviews.NotificationPromptView
import orderviews.OrderAdapter
import orderviews.OrderDetailsView
import orderviews.OrderHelper
import orderviews.OrderSheetView
import app.ui.LoadingPopup
import preferences.AppPreferences

/**
 * Shows a single order, passed by id in the "ORDERID" extra, with its collection controls in a
 * bottom sheet.
 */
class OrderActivity : BaseActivity() {
    companion object {
        /** The request code this screen opens contact us with. */
        const val REQUEST_CODE = 1000
        /**
         * Not read by any code shown here.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Each of these helpers is created on first use, so none exists before onCreate needs it.
     */
    private val adapterLazy by lazy { OrderAdapter(this) }

    /** The order's rows (ViewStateObserver 7 turns their buttons on and off). */
    fun getAdapter(): OrderAdapter = adapterLazy
    private val detailsLazy by lazy { OrderDetailsView(this) }
    private val sheetLazy by lazy { OrderSheetView(this) }
    private val helperLazy by lazy { OrderHelper(this, this) }
    private val contactLazy by lazy { NotificationPromptView(this) }

    /**
     * Feeds the screen analytics in onResume. While it is null, no screen event is sent.
     */
    private var screenState: String? = null
    private var swipeActive = false

    var tooltipShown = false
    private var orderState: OrderState? = null

    /**
     * Set in onCreate before any sheet animation can run. Reading it earlier throws.
     */
    private lateinit var bottomsheetBehavior: BottomSheetBehavior<View>

    /**
     * Set only when the "ORDERID" extra exists. onResume reads it for analytics once screenState
     * is non-null.
     */
    private lateinit var orderId: String
    private var redeemInProgress = false
    private var googlePlayChecked = false
    private var collectTimer: CountDownTimer? = null
    private var refreshTimer: CountDownTimer? = null
    private var remainingMinutes = 0
    private var remainingSeconds = 0
    private var timeChangeReceiver: TimeChangeReceiver = TimeChangeReceiver()
    private var router = Router()

    /**
     * Refreshes the order whenever the device time, time zone or date changes.
     */
    inner class TimeChangeReceiver : BroadcastReceiver() {
        // Runs on the main thread for each matching broadcast. The refresh is launched in the view
        // model's scope, so it is cancelled with the view model rather than with this receiver.
        override fun onReceive(context: Context?, intent: Intent?) {
            Toast.makeText(context, "time change ${intent?.action}", Toast.LENGTH_SHORT).show()

            val model = viewModel
            model.viewModelScope.launch {
                model.refreshOrder()
            }
        }
    }

    private val helper by lazy {
        LoadingPopup(this)
    }

    /**
     * Scoped to this activity by the viewModels delegate, so it survives configuration changes and
     * the order is not fetched again after a rotation.
     */
    private val viewModel: OrderViewModel by viewModels()

    /**
     * A View cache that stores associations of existing Views to an Int (the resource ID)
     */
    private var viewCache = LinkedHashMap<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppHelpers.setStatusBarColor(window, this@OrderActivity, R.color.background_beige)
        setContentView(R.layout.order_view_container)
        findViewCached<TextView>(R.id.tvToolbarTitle).setText(getString(R.string.order_toolbar_title))

        findViewCached<ImageButton>(R.id.ivToolbarBack).onClick {
            onBackPressed()
        }

        // BottomSheetBehavior.from throws unless the view's layout params carry a
        // BottomSheetBehavior inside a CoordinatorLayout.
        bottomsheetBehavior = BottomSheetBehavior.from(findViewCached<CoordinatorLayout>(R.id.orderBottomSheet))


        if (this.intent.hasExtra("ORDERID")) {
            orderId = this.intent.getStringExtra("ORDERID")!!
            // The fetch starts before the observers below are attached. LiveData hands each new
            // observer its latest value, so an order that arrives first is still shown.
            viewModel.fetchOrder(orderId)
            viewModel.mediator.observe(this) { helper.hide() }
            viewModel.getOrder().observe(this) { applyListPadding() }
            viewModel.getErrors().observe(this, EventObserver { error ->
                Toast.makeText(this, error.toString(), Toast.LENGTH_LONG).show()
            })
            // The sheet follows the order too, and the list and redeem control are joined.
            // A change of the order's state (a cancel, a collect) has the order list load anew.
            viewModel.getOrder().observe(this) { order ->
                sheetLazy.show(order)
                // The first emission only records the state, because orderState is still null. For
                // example, PENDING then CANCELLED sets RESULT_OK on the second emission.
                if (orderState != null && order?.state != orderState) setResult(RESULT_OK)
                orderState = order?.state
            }
            findViewCached<RecyclerView>(R.id.rvOrder).adapter = adapterLazy
            findViewCached<OrderRedeemer>(R.id.orderRedeemer).redeemListener = object : OrderRedeemer.RedeemListener {
                // Swipe and button both lead here, so collectOrder is the single path to
                // redeeming.
                override fun onRedeem() = collectOrder()
            }
            finishSetup()
        } else {
            Toast.makeText(this, R.string.error_no_order, Toast.LENGTH_LONG).show()
            // With no order id there is nothing to show, so the screen reports the error and
            // closes at once.
            finishAfterTransition()
        }
    }



    private fun openContactUs() {
        // Does nothing if the order has not loaded yet.
        val order = viewModel.getOrder().value ?: return
        val entryData = EntryData(order)
        val intent = Intent(this, ContactUsActivity::class.java)
        intent.putExtra("entryData", entryData)
        // The same value as REQUEST_CODE, and the one onActivityResult checks.
        startActivityForResult(intent, 1000)
        overridePendingTransition(
            R.anim.slide_in_from_right_to_left,
            R.anim.slide_out_from_right_to_left
        )
    }

    fun collapseSheet() {
        // Shrinks the sheet from its peek height to 0 over 250 ms. The back press waits 500 ms, so
        // it runs after the animation has ended.
        val sheetHeight = bottomsheetBehavior.peekHeight
        animateSheetHeight(sheetHeight, 0)
        Handler().postDelayed({ onBackPressed() }, 500)
    }

    private fun applyListPadding() {
        findViewCached<RecyclerView>(R.id.rvOrder).run {
            // Runs on every order emission. It sets 16 dp side padding and zero top and bottom
            // padding each time.
            setPadding(AppHelpers.dp(16), 0, AppHelpers.dp(16), 0)
        }
    }

    private fun collectOrder() {
        Analytics.track(AnalyticsEvent.ACTION_COLLECTION_ACTIVATED)
        // Assumes the order has loaded, because the redeem control is only wired up once an order
        // is being fetched.
        val order = viewModel.getOrder().value!!
        val orderId = order.orderId
        val listener = SimpleAnimatorListener()
        // The popup appears, and the order is redeemed, only after the 250 ms fade of the collect
        // view ends. The popup stays until the server answers.
        listener.onEnd = { helper.show(findViewCached(R.id.rvOrder)); viewModel.redeemOrder() }
        findViewCached<LinearLayout>(R.id.tapToCollectView).animate()
            .alpha(0.0f)
            .setDuration(250)
            .setListener(listener)
            .start()
    }

    private fun animateSheetHeight(start: Int, end: Int) {
        val anim = ValueAnimator.ofInt(start, end)
        // Each frame writes the new height into the layout params. requestLayout is needed because
        // changing the params alone does not re-measure the sheet.
        anim.addUpdateListener {
            val sheet = findViewCached<CoordinatorLayout>(R.id.orderBottomSheet)
            sheet.layoutParams.height = it.animatedValue as Int
            sheet.requestLayout()
        }
        anim.duration = 250
        anim.start()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Any touch anywhere dismisses a shown tooltip: it fades out and rises by 16 dp, then is
        // set to GONE. Clearing the flag first keeps later touches from restarting the fade. The
        // event is still passed on below.
        if (tooltipShown) {
            tooltipShown = false
            val listener = SimpleAnimatorListener()
            listener.onEnd = { findViewCached<LinearLayout>(R.id.tooltip).visibility = View.GONE }
            findViewCached<LinearLayout>(R.id.tooltip).animate()
                .alpha(0f)
                .yBy(-AppHelpers.dp(16).toFloat())
                .setDuration(250)
                .setListener(listener)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onDestroy() {
        super.onDestroy()
        helper.hide()
    }

    override fun onStop() {
        super.onStop()
        // Paired with the registration in onStart, so the receiver is registered only while the
        // screen is started.
        unregisterReceiver(timeChangeReceiver)
    }

    override fun onStart() {
        super.onStart()
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED)
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED)
        intentFilter.addAction(Intent.ACTION_DATE_CHANGED)
        // Registered in onStart and unregistered in onStop.
        registerReceiver(timeChangeReceiver, intentFilter)
    }

    override fun onResume() {
        super.onResume()
        // The notification prompt is set up only when googlePlayChecked is true and the stored
        // "_googlePlayAvailable" flag is true. It is told whether notifications are currently
        // enabled.
        if (googlePlayChecked) {
            val appsettings = AppPreferences.appsettings
            if (appsettings.getBoolean("_googlePlayAvailable", false)) {
                contactLazy.setupView(
                    NotificationManagerCompat.from(this@OrderActivity).areNotificationsEnabled()
                )
            }
        }


        // Refreshes on every resume, including a return from contact us or from the background.
        viewModel.refreshOrder()

        screenState?.let {
            Analytics.trackWithParams(
                AnalyticsEvent.SCREEN_ORDER,
                hashMapOf(
                    "State" to it,
                    "Swipe_Active" to swipeActive,
                    "Notification_Enabled" to NotificationManagerCompat
                        .from(this)
                        .areNotificationsEnabled(),
                    "Order_Id" to orderId,
                    "Manufacturers_Item" to false
                )
            )
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(
            R.anim.slide_in_from_left_to_right,
            R.anim.slide_out_from_left_to_right
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When contact us reports a sent message, that result is handed on to this screen's caller
        // and the screen closes.
        if (requestCode == 1000 && resultCode == ContactUsActivity.RESULT_SENT) {
            setResult(ContactUsActivity.RESULT_SENT)
            onBackPressed()
        }
    }

    /**
     * Builds today's date in the default zone at the given hour and minute. Seconds are zeroed,
     * but milliseconds are kept from the current time. For example, (18, 30) gives today at
     * 18:30:00 plus the current milliseconds.
     */
    private fun buildTimeToday(hour: Int, minute: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getDefault()
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        return calendar.time
    }

    /**
     * Looks up a view by id, caching views that were found.
     */
    fun <T : View> findViewCached(id: Int): T {
        // Views that are found stay cached for the activity's lifetime. A miss is not stored, so
        // the next call searches again.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        @Suppress("UNCHECKED_CAST")
        return view as T
    }
}
