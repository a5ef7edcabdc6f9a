/*
 * Shows the user's order history as a month-grouped list that loads one page at a time. onCreate
 * binds the views, connects the view model's orders, loading and error data to their handlers and
 * the loading popup, then clears the paging state and requests the first page. Paging state
 * (nextPage, lastPage, hasMore, fetching) lives in the view model, and both this activity and the
 * view model read and write it. A swipe-to-refresh or a RESULT_OK from an opened order runs
 * resetState and then loadData, so the list reloads from page one.
 */
package com.app.tgtg.activities.tabmorestuff.orderList

import analytics.Analytics
import analytics.AnalyticsEvent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.tgtg.R
import com.app.tgtg.model.remote.Order
import databinding.ActivityOrderListBinding
import helpers.NavigationBuilder
import helpers.applyWindowColor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import livedata.observeResource
import navigation.ActivityUtils
import orderlist.BaseActivity
import app.orderlist.ItemClickCallback
import app.orderlist.MonthlyOrdersAdapter
import app.orderlist.OrderErrorHandler
import app.orderlist.OrderListLoadedHandler
import app.orderlist.OrderListScrollListener
import preferences.AppPreferences
import state.FetchState
import app.ui.LoadingPopup
import app.userdata.UserDataManager
import app.callbacks2.MultiCallback

class OrderListActivity : BaseActivity(), ItemClickCallback {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Swaps the list for the error view, after hiding the loading popup, so an error never
         * shows on top of stale rows.
         */
        fun showError(orderListActivity: OrderListActivity, fetchState: FetchState) {
            orderListActivity.helper.hide()
            orderListActivity.binding.rvOrders.visibility = View.GONE
            orderListActivity.binding.errorView.visibility = View.VISIBLE
            orderListActivity.binding.errorView.setState(fetchState)
        }

        /**
         * Ends the swipe-refresh spinner and has the adapter refresh its rows; loadData calls it
         * when loadOrders throws.
         */
        fun stopRefreshing(orderListActivity: OrderListActivity) {
            orderListActivity.binding.swipeRefreshLayout.isRefreshing = false
            orderListActivity.adapter.refresh()
        }
    }


    lateinit var binding: ActivityOrderListBinding

    val helper by lazy {
        LoadingPopup(this)
    }

    val viewModel by viewModels<OrderListViewModelNew>()

    lateinit var adapter: MonthlyOrdersAdapter

    lateinit var layoutManager: LinearLayoutManager

    /**
     * Registered when the activity is constructed, since the Activity Result API requires
     * registration before the activity starts. A RESULT_OK from the opened order reloads the list
     * from the top.
     * The order's own results (a rating, a new state) change its card in place (MultiCallback).
     */
    var resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            MultiCallback(this, 10).onActivityResult(result)
            if (result.resultCode == RESULT_OK) {
                resetState()
                loadData()
            }
        }

    /**
     * Marks a fetch as running before the request starts, and the view model clears the flag when
     * it finishes. After the first page, lastPage is non-null, so the adapter shows an inline
     * loading row instead of the full-screen popup. For example, after page 1 (lastPage 1,
     * nextPage 2) the next call shows the row and asks for page 2.
     */
    fun loadData() {
        viewModel.fetching = true
        if (
            viewModel.lastPage != null
        ) {
            adapter.showLoadingItem()
        }
        launch(Dispatchers.IO) {
            try {
                viewModel.loadOrders()
            } catch (throwable: Throwable) {
                stopRefreshing(this@OrderListActivity)
            }
        }
    }


    /**
     * Returns paging to its start state: with nextPage null, the next loadOrders asks the
     * repository for the first page and sets lastPage to 1. Clearing the adapter here prevents a
     * reload from adding rows after the old ones.
     */
    fun resetState() {
        binding.rvOrders.scrollToPosition(0)
        adapter.clear()
        viewModel.apply {
            nextPage = null
            lastPage = null
            hasMore = false
            fetching = false
        }
    }

    override fun onOrderClick(order: Order) {
        // A null orderType compares as false, so such an order is tracked as not a manufacturer
        // item.
        val isManufacturer = "MANUFACTURER" == order.orderType
        Analytics.trackEvent(
            AnalyticsEvent.ACTION_SEE_ORDER,
            mapOf(
                "Source" to "Order_List",
                "Manufacturers_Item" to isManufacturer,
            )
        )
        ActivityUtils.openOrder(this, order, resultLauncher)
    }

    /**
     * When this is the only activity in the task, going back opens the Discover screen instead of
     * leaving the app. Both branches then apply the slide animation and finish.
     */
    override fun onBackPressed() {
        if (isTaskRoot) {
            NavigationBuilder(this)
                .to(NavigationBuilder.Target.DISCOVER)
                .hasFlag()
                .launch()
        } else {
            super.onBackPressed()
        }
        overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOrderListBinding.inflate(layoutInflater)

        setContentView(binding.root)

        applyWindowColor(window, this, R.color.background_beige)

        // All three observers use this activity as lifecycle owner, so results arrive only while
        // it is active.
        viewModel.let {
            observeResource(it.orders, this, OrderListLoadedHandler(this))

            it.isLoading.observe(this) { isLoading ->
                if (isLoading) helper.show() else helper.hide()
            }

            observeResource(it.errorState, this, OrderErrorHandler(this, it))

        }

        binding.toolbar.backButton.setOnClickListener {
            onBackPressed()
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            resetState()
            loadData()
        }

        layoutManager = object : LinearLayoutManager(this) {}
        binding.rvOrders.layoutManager = layoutManager

        val listener = OrderListScrollListener(this)

        binding.rvOrders.addOnScrollListener(listener)

        // The title and the count label follow the user's showManufacturerItems setting.
        if (UserDataManager.instance.currentSettings.showManufacturerItems) {
            binding.toolbar.titleView.text = getString(R.string.mnu_order_bags_saved_title)
            binding.bottomNav.orderCountLabel.text = getString(R.string.mnu_order_list_order_count)
        } else {
            binding.toolbar.titleView.text = getString(R.string.order_list_toolbar_title_new)
            binding.bottomNav.orderCountLabel.text = getString(R.string.order_list_total)
        }

        binding.bottomNav.bagIcon.setImageResource(R.drawable.ic_impact_bags_saved)

        // The bag count comes from locally stored impact data, not from the order pages.
        binding.bottomNav.bagCount.text = AppPreferences.loadImpact().magicBagCount.toString()

        adapter = MonthlyOrdersAdapter(this, mutableListOf())

        binding.rvOrders.setHasFixedSize(true)
        binding.rvOrders.adapter = adapter

        // The adapter must be assigned before this, because resetState and loadData both use it.
        resetState()

        loadData()

        viewModel.analytics.trackScreen(AnalyticsEvent.SCREEN_ORDER_LIST)

        initBaseUi()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides a popup that is still visible so it does not outlive the activity.
        if (helper.isShowing) {
            helper.hide()
        }
    }

}
