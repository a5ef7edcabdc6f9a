package app.redeem

import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderActivity

/** The close button of the redeem view: leaves the order screen as back does. */
class BackClickAction(private val activity: OrderActivity) : (View) -> Unit {
    override fun invoke(view: View) = activity.onBackPressed()
}

/** A tap on the shortened order id shows the whole id ([orderId]). */
class RedeemClickAction(private val orderId: String, private val activity: OrderActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.findViewCached<TextView>(R.id.bigOrderIdRedeem).text = orderId
    }
}

/** On each layout pass, keeps the order's rows clear of the redeem view ([view]) below them. */
class RedeemLayoutListener(private val view: View, private val activity: OrderActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val list = activity.findViewCached<RecyclerView>(R.id.rvOrder)
        if (list.paddingBottom != view.height) list.setPadding(list.paddingLeft, list.paddingTop, list.paddingRight, view.height)
    }
}
