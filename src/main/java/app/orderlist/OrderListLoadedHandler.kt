/*
 * Handles a loaded page of monthly orders. It stops the refresh indicator, appends a non-empty
 * page to the adapter, shows the list and sets the bottom bag count from saved impact data. An
 * empty page raises the Empty error state only when the view model's lastPage is null; otherwise
 * nothing else changes.
 */
package app.orderlist

import android.view.View
import app.livedata.Resource
import app.preferences.AppPreferences
import state.FetchState
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListActivity
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.MonthlyOrders

class OrderListLoadedHandler(
    private val activity: OrderListActivity
) : (List<MonthlyOrders>) -> Unit {
    override fun invoke(it: List<MonthlyOrders>) {
        OrderListActivity.stopRefreshing(activity)
        if (it.isNotEmpty()) {
            activity.adapter.addItems(it)
            activity.binding.rvOrders.visibility = View.VISIBLE
            activity.binding.errorView.visibility = View.GONE
            activity.binding.rvOrders.visibility = View.VISIBLE
            activity.binding.bottomNav.bagCount.text = AppPreferences.loadImpact().magicBagCount.toString()
        } else {
            if (activity.viewModel.lastPage == null) {
                activity.viewModel.errorState.value = Resource(FetchState.Empty(UnitProvider))
            }
        }
    }
}
