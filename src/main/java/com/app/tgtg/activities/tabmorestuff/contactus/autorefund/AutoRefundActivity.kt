package com.app.tgtg.activities.tabmorestuff.contactus.autorefund

import com.app.tgtg.activities.BaseActivity
import com.app.tgtg.model.remote.support.RefundType

/** The refund step of contact us: the user picks how a refund is paid back. */
class AutoRefundActivity : BaseActivity() {
    var refundType: RefundType? = null
        private set

    fun selectRefundType(type: RefundType) {
        refundType = type
    }
}
