package com.app.tgtg.activities.howdoesitwork

import android.os.Bundle
import android.view.View
import com.app.tgtg.R
import com.app.tgtg.activities.BaseActivity

/** Explains how the app works: a toolbar over a scrolling page kept clear of the system bars. */
class HowDoesItWorkActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.how_does_it_work)
    }

    fun findCachedViewById(id: Int): View? = findViewById(id)
}
