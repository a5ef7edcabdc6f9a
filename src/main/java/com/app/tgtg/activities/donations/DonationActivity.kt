/*
 * Reads the donation item from the intent, keeps it in the view model and fills three text views
 * with it. It then fetches the same item by id and repeats both steps with the answer. A missing
 * extra closes the screen, and an item without an id is never fetched.
 */
package com.app.tgtg.activities.donations

import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.donations.DonationViewModel
import app.donations.getItemCoroutine
import com.app.tgtg.R
import com.app.tgtg.activities.BaseActivity
import com.app.tgtg.model.remote.item.response.Item
import formatting.DisplayFormatter
import kotlinx.coroutines.launch

/**
 * A donation item from Discover (extra "donation"): shows it at once, then as the server has it
 * now. If that fetch fails, the item passed in stays shown.
 */
class DonationActivity : BaseActivity() {
    private val viewModel by viewModels<DonationViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.donation_activity)
        // The typed getParcelableExtra exists from API 33; older versions need the deprecated
        // untyped call.
        val passed = if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra("donation", Item::class.java)
        else @Suppress("DEPRECATION") intent.getParcelableExtra("donation")
        if (passed == null) {
            finish()
            return
        }
        viewModel.donation = passed
        show(passed)
        val itemId = passed.information.itemId ?: return
        // lifecycleScope cancels the fetch when the screen is destroyed, so show is not called
        // after that.
        lifecycleScope.launch {
            // runCatching turns a thrown fetch, or a null or non-Item answer failing the cast,
            // into null, which leaves the passed item in place.
            val fresh = runCatching { getItemCoroutine(itemId) as Item }.getOrNull() ?: return@launch
            viewModel.donation = fresh
            show(fresh)
        }
    }

    private fun show(item: Item) {
        findViewById<TextView>(R.id.donationName)!!.text = item.information.name
        findViewById<TextView>(R.id.donationStore)!!.text = item.store.storeName
        findViewById<TextView>(R.id.donationPrice)!!.text = DisplayFormatter.formatPrice(item.information.displayPrice, 2)
    }
}
