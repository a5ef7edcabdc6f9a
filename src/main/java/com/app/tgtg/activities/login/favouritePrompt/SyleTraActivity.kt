package com.app.tgtg.activities.login.favouritePrompt

import android.os.Bundle
import com.app.tgtg.R
import com.app.tgtg.activities.BaseActivity
import favouritePrompt.SyleTraFragment

/** The favourite prompt after login: hosts SyleTraFragment, which shares this screen's view model. */
class SyleTraActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_host)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragmentHost, SyleTraFragment()).commitNow()
        }
    }
}
