package com.app.tgtg.activities.itemview

import android.util.Log
import androidx.activity.viewModels
import com.app.tgtg.activities.BaseActivity
import databinding.ItemViewBinding

/** One item of a store: its details, favourite button, nearby stores and the reserve button. */
class ItemViewActivity : BaseActivity() {
    val viewModel: ItemViewViewModel by viewModels()
    lateinit var binding: ItemViewBinding

    /** Notes what the user did with one of this screen's popups. */
    fun logPopupEvent(popup: String) {
        Log.d("ItemView", "popup $popup")
    }
}
