/*
 * Builds the order screen's rows from the order the shared view model holds. Fixed text rows for
 * store, item and state come first, then an optional pickup window and price, then at most one
 * action row chosen by the order's state. Rating opens a sheet whose callbacks reload the order,
 * and reloading rebuilds the rows.
 */
package orderviews

import androidx.lifecycle.lifecycleScope
import app.helpers.DateTimeHelper
import app.ui.RatingBottomSheet
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.order.OrderRatingItem
import com.app.tgtg.model.remote.order.OrderState
import rating.RatingFlow

/** The order view's list: the order, then what can be done with it (cancel, report, rate). */
class OrderAdapter(activity: OrderActivity) : OrderRowsAdapter(activity) {
    override fun rows(order: Order): List<Row> {
        val rows = mutableListOf(Row(order.storeNameAndBranch), Row(order.itemName.orEmpty()), Row(stateText(order)))
        order.pickupInterval?.let { pickup ->
            rows += Row(text(R.string.order_status_collect_info_certain_date, DateTimeHelper.formatDay(activity, pickup.intervalStart),
                DateTimeHelper.formatTime(activity, pickup.intervalStart), DateTimeHelper.formatTime(activity, pickup.intervalEnd)))
        }
        price(order)?.let { rows += Row(it) }
        when {
            // The first matching case wins. An ACTIVE order gets only cancel and an UNREDEEMED one
            // only not-collected. A rating row appears only for other states that can be rated and
            // are not yet rated.
            order.state == OrderState.ACTIVE -> rows += Row(text(R.string.order_view_cancel), { viewModel.cancelOrder() })
            order.state == OrderState.UNREDEEMED -> rows += Row(text(R.string.order_view_not_collected), { viewModel.setOrderNotCollected() })
            order.canBeRated && !order.isRated -> rows += Row(text(R.string.order_view_rate), onStar = { stars -> rate(order, stars) })
        }
        return rows
    }

    /** Opens the rating sheet with the overall score the user tapped; four or five stars take the positive flow. */
    private fun rate(order: Order, stars: Int) {
        val rating = OrderRatingItem()
        rating.overall.score = stars
        RatingBottomSheet(activity, order, rating, activity.lifecycleScope, object : RatingFlow.RatingResultListener {
            override fun onRatingCompleted(sent: Boolean, notFresh: Boolean) {
                // A sheet closed without rating leaves the order as it is; only a sent rating
                // reloads it.
                if (sent) viewModel.refreshOrder()
            }

            override fun onPositiveRatingSent(fiveStars: Boolean) = viewModel.refreshOrder()
        }, stars >= 4).show()
    }
}
