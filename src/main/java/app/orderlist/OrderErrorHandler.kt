/*
 * Passes fetch failures to the order list screen's error display. An Empty state is replaced by
 * one carrying OrderSaveAction, so its action tracks an event and opens the discover tab.
 */
package app.orderlist

import state.FetchState
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListActivity
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListViewModelNew

class OrderErrorHandler(
    private val activity: OrderListActivity,
    private val viewModel: OrderListViewModelNew
) : (FetchState) -> Unit {
    override fun invoke(t: FetchState) {
        if (t is FetchState.Empty)
            OrderListActivity.showError(
            activity,
            FetchState.Empty(OrderSaveAction(viewModel, activity))
        )
        else
            OrderListActivity.showError(activity, t)
    }

}
