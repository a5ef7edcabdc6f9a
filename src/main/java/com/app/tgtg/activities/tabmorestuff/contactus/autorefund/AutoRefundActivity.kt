package com.app.tgtg.activities.tabmorestuff.contactus.autorefund

import com.app.tgtg.activities.BaseActivity
import com.app.tgtg.model.remote.support.RefundType

/** Asks how a refund should be paid; the choice goes with the support request. */
class AutoRefundActivity : BaseActivity() {
    var selectedRefundType: RefundType? = null
        private set

    fun selectRefundType(type: RefundType) {
        selectedRefundType = type
    }
}
