/*
 * Action for the empty-orders state. It logs a save-bag analytics event with a source and a
 * first-bag flag, then opens the discover tab with the task cleared.
 */
package app.orderlist

import app.analytics.AnalyticsEvent
import app.helpers.NavigationBuilder
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListActivity
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListViewModelNew

class OrderSaveAction(
    private val viewModel: OrderListViewModelNew,
    private val activity: OrderListActivity
) : () -> Unit {
    override fun invoke() {
        val map = HashMap<String, Any>()
        map["Source"] = "Impact_Tracking"
        map["First_Bag"] = true
        viewModel.analytics.trackEvent(AnalyticsEvent.ACTION_SAVE_BAG, map)
        val builder = NavigationBuilder(activity)
        builder.tab = NavigationBuilder.Tab.DISCOVER
        builder.clearTask = true
        builder.start()
    }
}
