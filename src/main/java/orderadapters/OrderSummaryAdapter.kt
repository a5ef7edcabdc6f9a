package orderadapters

import app.helpers.DateTimeHelper
import com.app.tgtg.R
import com.app.tgtg.activities.main.fragments.manufacturers.order.ManufacturerOrderActivity
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.order.OrderState
import orderviews.OrderRowsAdapter
import java.text.ParseException

/** The parcel order view's summary: when it was bought, and the cancel button while it can still be cancelled. */
class OrderSummaryAdapter(activity: ManufacturerOrderActivity) : OrderRowsAdapter(activity) {
    override fun rows(order: Order): List<Row> {
        val date = try {
            DateTimeHelper.formatDate(activity, order.timeOfPurchase)
        } catch (e: ParseException) {
            order.timeOfPurchase
        }
        val rows = arrayListOf(Row(text(R.string.order_list_item_label_purchased_on, date)))
        if (order.state == OrderState.ACTIVE) rows += Row(text(R.string.order_view_cancel), { viewModel.cancelOrder() })
        return rows
    }
}
