package orderviews

import com.app.tgtg.activities.orderview.OrderActivity

/** The order view's details part; the order view's list ([OrderAdapter]) shows them in this part of the app. */
class OrderDetailsView(activity: OrderActivity)
