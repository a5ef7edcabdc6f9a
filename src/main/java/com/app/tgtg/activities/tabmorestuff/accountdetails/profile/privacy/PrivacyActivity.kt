package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy

import android.os.Bundle
import android.widget.TextView
import com.app.tgtg.R
import com.app.tgtg.activities.BaseActivity

/** The privacy screen: how the app uses the user's data. */
class PrivacyActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { setText(R.string.privacy_body) })
    }
}
