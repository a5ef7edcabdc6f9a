/*
 * Sets the upsell layout as the content; the adapter exists from construction, before onCreate
 * runs, and findCachedView looks up views of that layout by id.
 */
package com.app.tgtg.activities.orderview

import android.os.Bundle
import android.view.View
import com.app.tgtg.R
import com.app.tgtg.activities.BaseActivity
import storelist.UpsellAdapter

/** Other stores offered after an order, below a banner. */
class UpsellStoresActivity : BaseActivity() {
    @JvmField
    val adapter = UpsellAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.upsell_stores)
    }

    /**
     * Returns null when no view with that id exists in the content.
     */
    fun findCachedView(id: Int): View? = findViewById(id)
}
