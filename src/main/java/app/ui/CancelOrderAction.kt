/*
 * Handles a confirmed cancel while waiting on a third-party payment: it tells the fragment's
 * listener, or else the hosting activity, logs an analytics event and dismisses the dialog.
 * Nothing happens if the fragment has no dialog.
 */
package app.ui

import android.os.Handler
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import com.app.tgtg.activities.donations.DonationActivity
import com.app.tgtg.activities.itemview.ItemViewActivity

class CancelOrderAction(private val fragment: WaitForThirdPartyFragment, private val orderId: String?) : () -> Unit {
    override operator fun invoke() {
        fragment.dialog?.apply {
            // call the cancel callback, or fall back to the hosting activity.
            val listener = fragment.listener
            if (listener != null) {
                listener.onCancelled(orderId)
            } else {
                val activity = fragment.activity
                if (activity is ItemViewActivity) {
                    (fragment.activity as ItemViewActivity).onCancelled(orderId)
                } else if (activity is DonationActivity) {
                    val donationActivity = fragment.activity as DonationActivity
                    // A donation activity is not told of the order id; it goes back after 500 ms
                    // instead.
                    Handler()
                            .postDelayed(
                                    { donationActivity.onBackPressed() }, 500
                            )
                }
            }
            // A null order id is logged as an empty string.
            Analytics.trackEvent(
                    AnalyticsEvent.ACTION_CANCEL_THIRDPARTY_PAYMENT,
                    "Order_Id",
                    orderId ?: ""
            )
            dismiss()
        }
    }
}
