/*
 * Shows the account details layout with the profile menu label as its title, and wires four
 * buttons. Back closes the screen. Notification settings, payment methods and hidden stores each
 * start their own screen with a plain intent that expects no result.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.app.tgtg.R
import com.app.tgtg.activities.BaseActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.HiddenStoresActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsActivity

/** The account details screen, opened from the More tab's profile entry: the profile screens there are, and back. */
class AccountDetailsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.account_details_view)
        findViewById<TextView>(R.id.tvTitle).setText(R.string.more_stuff_menu_item_profile)
        // Returns to whichever screen started this one, without setting a result.
        findViewById<View>(R.id.btnBack).setOnClickListener { finish() }
        findViewById<View>(R.id.notificationSettings).setOnClickListener { startActivity(Intent(this, NotificationSettingsActivity::class.java)) }
        findViewById<View>(R.id.paymentMethods).setOnClickListener { startActivity(Intent(this, PaymentDetailActivity::class.java)) }
        findViewById<View>(R.id.hiddenStores).setOnClickListener { startActivity(Intent(this, HiddenStoresActivity::class.java)) }
    }
}
