package orderviews

import android.view.View
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.order.OrderState

/** The order view's bottom sheet: the redeem control, there only while the order can be collected. */
class OrderSheetView(private val activity: OrderActivity) {
    fun show(order: Order?) {
        val active = order?.state == OrderState.ACTIVE
        activity.findViewCached<CoordinatorLayout>(R.id.orderBottomSheet).visibility = if (active) View.VISIBLE else View.GONE
        if (active) activity.findViewCached<LinearLayout>(R.id.tapToCollectView).alpha = 1f
    }
}
