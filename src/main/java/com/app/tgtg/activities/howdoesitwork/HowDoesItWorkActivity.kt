package com.app.tgtg.activities.howdoesitwork

import android.os.Bundle
import android.view.View
import app.listeners.CallbackDispatcher
import com.app.tgtg.R
import com.app.tgtg.activities.BaseActivity

/** The "how does it work" explanation (extra IS_FROM_SIGN_UP), opened from its Discover card; back closes it. */
class HowDoesItWorkActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.how_does_it_work)
        findViewById<View>(R.id.btnBack).setOnClickListener { finish() }
        // The toolbar and the text keep clear of the system bars (CallbackDispatcher 3).
        addDisposable(events().subscribe(CallbackDispatcher(this, 3)::accept))
    }

    /** A view of the screen's layout by id. */
    fun findCachedViewById(id: Int): View? = findViewById(id)
}
