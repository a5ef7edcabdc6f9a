package app.discover.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import items.ItemHolder

/** A card in a Discover row: an item, or the row's "discover more" card. */
abstract class BaseDiscoverItemView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {
    /** The card that takes the taps. */
    var itemContainer: View? = null

    /** Called by the card's favourite icon. */
    var favoriteOnClickListener: (() -> Unit)? = null

    /** Sets the card's size to that of the row's cards. */
    fun initViews() {
        itemContainer?.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    private var heldItem: ItemHolder? = null

    open fun setItem(itemHolder: ItemHolder?) {
        heldItem = itemHolder
    }

    open fun getItem(): ItemHolder? = heldItem
}
