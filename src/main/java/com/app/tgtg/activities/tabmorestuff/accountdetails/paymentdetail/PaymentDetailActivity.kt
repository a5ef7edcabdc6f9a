package com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail

import android.view.View
import android.widget.Toast
import adapters.ItemAdapter
import com.app.tgtg.activities.BaseActivity
import paymentmethods.PaymentMethodRow

/** The user's saved payment methods; a removed card leaves the list. */
class PaymentDetailActivity : BaseActivity() {
    var adapter: ItemAdapter<PaymentMethodRow>? = null
    private var emptyView: View? = null

    /** Shows the empty state when no payment method is left. */
    fun showEmptyView(show: Boolean) {
        emptyView?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showToast(message: Int) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
