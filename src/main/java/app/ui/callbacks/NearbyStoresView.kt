package app.ui.callbacks

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.app.tgtg.model.remote.item.response.Item
import items.ItemHolder

/** Other stores near the shown item, one row each; tapping a row favourites that store's item. */
class NearbyStoresView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var item: Item? = null
    private var onFavoriteClick: ((ItemHolder) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    fun setOnFavoriteClick(listener: (ItemHolder) -> Unit) {
        onFavoriteClick = listener
    }

    fun setData(items: List<*>) {
        removeAllViews()
        for (nearby in items.filterIsInstance<Item>()) {
            addView(TextView(context).apply {
                text = nearby.store.storeNameAndBranch
                setOnClickListener { onFavoriteClick?.invoke(nearby) }
            })
        }
    }
}
