/*
 * Offers the privacy options. Request data and delete account both start the privacy action screen
 * for a result, with the chosen action in an extra; tracking consent opens its own screen and
 * expects no result. The result launcher is a field initializer because registerForActivityResult
 * must be called before the activity is started.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import app.callbacks2.MultiCallback
import com.adyen.checkout.card.ClickDispatcher
import com.app.tgtg.R
import com.app.tgtg.activities.BaseActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionViewModel
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentActivity

/** The privacy screen; a sent data request (result 1338) is confirmed with a snackbar. */
class PrivacyActivity : BaseActivity() {
    /** Starts a privacy request, whose result MultiCallback 9 handles. */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MultiCallback(this, 9))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.privacy)
        findViewById<TextView>(R.id.tvTitle).setText(R.string.privacy_title)
        findViewById<View>(R.id.btnBack).setOnClickListener(ClickDispatcher(this, 9))
        findViewById<View>(R.id.requestData).setOnClickListener { openAction(PrivacyActionViewModel.EXPORT) }
        findViewById<View>(R.id.deleteAccount).setOnClickListener { openAction(PrivacyActionViewModel.DELETE) }
        findViewById<View>(R.id.trackingConsent).setOnClickListener { startActivity(Intent(this, TrackingConsentActivity::class.java)) }
    }

    /**
     * PrivacyActionViewModel.isDelete compares the value found under this key with DELETE, so any
     * other value is handled as a data export.
     */
    private fun openAction(action: String) =
        launcher.launch(Intent(this, PrivacyActionActivity::class.java).putExtra(PrivacyActionViewModel.ACTION, action))

    companion object {
        /** The help answer opens this screen with it. */
        const val REQUEST_CODE = 2
    }
}
