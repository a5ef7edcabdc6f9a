package paymentdetail

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity
import com.app.tgtg.model.remote.payment.PaymentMethods

/**
 * Runs once after the accepted-type icons are laid out: icons that do not fit the row's width are
 * left out.
 */
class AcceptedTypesLayoutListener(
    private val row: View,
    private val activity: PaymentDetailActivity,
    private val methods: ArrayList<PaymentMethods>
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        row.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val group = row as ViewGroup
        for (index in 0 until group.childCount) {
            val icon = group.getChildAt(index)
            if (icon.right > group.width - group.paddingRight) icon.visibility = View.GONE
        }
    }
}
