package app.orderlist

import android.view.View
import app.livedata.Resource
import app.preferences.AppPreferences
import app.state.FetchState
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListActivity
import com.app.tgtg.model.remote.Order

class OrderListLoadedHandler(
    private val activity: OrderListActivity
) : (List<Order>) -> Unit {
    override fun invoke(it: List<Order>) {
        // The refresh indicator stops for every result, including an empty one.
        OrderListActivity.stopRefreshing(activity)
        if (it.isNotEmpty()) {
            activity.adapter.addItems(it)
            activity.binding.rvOrders.visibility = View.VISIBLE
            activity.binding.errorView.visibility = View.GONE
            activity.binding.rvOrders.visibility = View.VISIBLE
            activity.binding.header.tvMagicBagCount.text = AppPreferences.getUser().magicBagCount.toString()
        } else {
            // The empty state is raised only while lastPage is null; otherwise an empty result
            // leaves the screen as it is.
            if (activity.viewModel.lastPage == null) {
                activity.viewModel.errorState.l(Resource(FetchState.Empty(UnitProvider)))
            }
        }
    }
}
