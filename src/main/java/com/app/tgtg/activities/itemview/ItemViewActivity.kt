package com.app.tgtg.activities.itemview

import android.os.Bundle
import androidx.activity.viewModels
import app.checkout.PagerFragment
import com.app.tgtg.activities.BaseActivity
import databinding.ItemViewBinding

/** The item screen: one store's item, with its header and the button that opens checkout. */
class ItemViewActivity : BaseActivity() {
    lateinit var binding: ItemViewBinding
    val viewModel: ItemViewViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ItemViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /** The action button: opens the checkout sheet for the loaded item; does nothing before it loads. */
    fun onActionClicked() {
        val item = viewModel.item.value ?: return
        PagerFragment.newInstance(item, viewModel.getOrigin(), "adyencheckout://itemview.example", null)
            .show(supportFragmentManager, "CHECKOUT")
    }
}
