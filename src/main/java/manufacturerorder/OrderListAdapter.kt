package manufacturerorder

import com.app.tgtg.activities.main.fragments.manufacturers.order.ManufacturerOrderActivity
import com.app.tgtg.model.remote.Order
import orderviews.OrderRowsAdapter

/** The parcel order view's top part: the parcel, its maker and where it stands. */
class OrderListAdapter(activity: ManufacturerOrderActivity) : OrderRowsAdapter(activity) {
    override fun rows(order: Order): List<Row> =
        listOfNotNull(Row(order.itemName.orEmpty()), Row(order.storeName.orEmpty()), Row(stateText(order)), price(order)?.let { Row(it) })
}
