package com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.addvoucher

import com.app.tgtg.activities.BaseActivity

/** Adding a voucher to the payment details; its close button goes back (ClickEventConsumer 6). */
class AddVoucherActivity : BaseActivity() {
    companion object {
        const val REQUEST_CODE = 1018
    }
}
