package handlers

import androidx.lifecycle.Observer
import com.app.tgtg.activities.main.fragments.manufacturers.order.ManufacturerOrderActivity
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.order.OrderState

/** Lays the parcel order view out for each new state of its order and keeps that state for the screen's tracking; only an active order can be cancelled. */
class OrderObserver(private val activity: ManufacturerOrderActivity) : Observer<Order> {
    override fun onChanged(order: Order?) {
        activity.applyHorizontalPadding()
        // The state the screen reports on its next resume.
        activity.screenState = order?.state?.name
        if (order?.state == OrderState.ACTIVE) activity.enableCancellation() else activity.disableCancellation()
    }
}
