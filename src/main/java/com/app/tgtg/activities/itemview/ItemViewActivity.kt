package com.app.tgtg.activities.itemview

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import app.checkout.PagerFragment
import com.app.tgtg.activities.BaseActivity
import databinding.ItemViewBinding

/** One item of a store: its details, favourite button, nearby stores and the button that opens checkout. */
class ItemViewActivity : BaseActivity() {
    val viewModel: ItemViewViewModel by viewModels()
    lateinit var binding: ItemViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ItemViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /** The buyer cancelled a payment waiting for another app: the screen closes shortly after. */
    fun onCancelled(orderId: String?) {
        android.os.Handler(mainLooper).postDelayed({ finish() }, 500)
    }

    /** Notes what the user did with one of this screen's popups. */
    fun logPopupEvent(popup: String) {
        Log.d("ItemView", "popup $popup")
    }

    /** The action button: opens the checkout sheet for the loaded item; does nothing before it loads. */
    fun onActionClicked() {
        val item = viewModel.item.value ?: return
        PagerFragment.newInstance(item, viewModel.getOrigin(), "adyencheckout://itemview.example", null)
            .show(supportFragmentManager, "CHECKOUT")
    }
}
