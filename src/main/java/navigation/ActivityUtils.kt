package navigation

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.app.tgtg.R
import com.app.tgtg.activities.main.fragments.manufacturers.order.ManufacturerOrderActivity
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.model.remote.Order

object ActivityUtils {
    /** Opens the order's screen (the parcel screen for a delivery order) by its id. */
    @JvmStatic
    fun openOrder(activity: Activity, order: Order, launcher: ActivityResultLauncher<Intent>) {
        val screen = if ("MANUFACTURER" == order.orderType) ManufacturerOrderActivity::class.java else OrderActivity::class.java
        launcher.launch(Intent(activity, screen).putExtra("ORDERID", order.orderId))
        activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }

    /** Opens [link] with its page [titleRes] (the web view, as app.utils.ActivityUtils opens it). */
    @JvmStatic
    fun openLink(activity: Activity, tag: String, link: String, titleRes: Int, showShare: Boolean) =
        app.utils.ActivityUtils.openWebView(activity, tag, link, titleRes, showShare)
}
