package com.app.tgtg.customview

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.ui.callbacks.ItemViewCallbacks
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.PackagingOptions

/** The store part of an item's details: who sells it. */
class ItemStoreDetailsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    fun bind(item: Item, activity: Activity) {
        text = item.store.storeNameAndBranch.orEmpty()
    }
}

/** The "need to know" part at the end of an item's details; the item screen is told it was shown. */
class ItemFooterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    fun bind(item: Item, activity: Activity) {
        setText(
            when (item.information.packagingOption) {
                PackagingOptions.MUST_BRING_PACKAGING -> R.string.item_view_need_to_know_bring_packaging
                PackagingOptions.ADDITIONAL_CHARGES_MAY_APPLY, PackagingOptions.ADDITIONAL_CHARGES_MANDATED -> R.string.item_view_need_to_know_bag_fee
                else -> R.string.item_view_need_to_know_default
            }
        )
        (activity as? ItemViewCallbacks)?.onItemView()
    }
}
