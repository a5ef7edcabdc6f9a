/*
 * Shows either the data export request or the account deletion request, chosen in onCreate from
 * the view model's isDelete, and sends it when the positive button is tapped. The button stays
 * disabled until the view model publishes a result. A failed request reports an error, a deletion
 * logs the user out, and an export returns RESULT_DATA_REQUESTED to the caller and closes.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import app.dispatch.DispatchingClickListener
import app.helpers.AppInfoUtils
import com.app.tgtg.R
import com.app.tgtg.activities.BaseActivity

/** A privacy request screen (data export or deletion); its back button closes it. */
class PrivacyActionActivity : BaseActivity() {
    val viewModel: PrivacyActionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.privacy_action)
        // Read once here; the title, the description and the button text all follow this one
        // value.
        val delete = viewModel.isDelete
        findViewById<TextView>(R.id.tvTitle).setText(if (delete) R.string.privacy_delete_account else R.string.privacy_request_data)
        findViewById<TextView>(R.id.tvDescription).setText(if (delete) R.string.privacy_delete_account_description else R.string.privacy_request_data_description)
        findViewById<View>(R.id.btnBack).setOnClickListener(DispatchingClickListener(this, 5))
        val send = findViewById<Button>(R.id.btnPositive)
        send.setText(if (delete) R.string.privacy_delete_account else R.string.privacy_request_data)
        send.setOnClickListener {
            // Disabling the button before send() keeps a second tap from sending a duplicate
            // request while the first is still pending.
            send.isEnabled = false
            viewModel.send()
        }
        viewModel.result.observe(this) { sent ->
            send.isEnabled = true
            when {
                !sent -> AppInfoUtils.handleError(this, IllegalStateException("privacy request refused"))
                // The account is gone: the app goes where a signed-out user goes.
                delete -> AppInfoUtils.logoutUser(this)
                else -> {
                    setResult(RESULT_DATA_REQUESTED)
                    finish()
                }
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 1337

        /** The result of a sent data request, which the privacy screen confirms. */
        const val RESULT_DATA_REQUESTED = 1338
    }
}
