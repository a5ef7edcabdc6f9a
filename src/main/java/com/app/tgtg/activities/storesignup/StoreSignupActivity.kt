/*
 * Shows the store sign-up layout, and hides its introduction text when the starting intent carries
 * SKIP_INTRO set to true.
 */
package com.app.tgtg.activities.storesignup

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.app.tgtg.R
import com.app.tgtg.activities.BaseActivity

/** Store sign-up; "SKIP_INTRO" leaves out its introduction. */
class StoreSignupActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.store_signup)
        // A missing extra reads as false, so the intro stays visible by default.
        if (intent.getBooleanExtra("SKIP_INTRO", false)) {
            findViewById<TextView>(R.id.tvStoreSignupIntro)!!.visibility = View.GONE
        }
    }
}
