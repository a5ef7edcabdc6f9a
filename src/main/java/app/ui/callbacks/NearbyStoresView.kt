package app.ui.callbacks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item
import items.ItemHolder

/** Other stores near the shown item, under a heading, one row each: the store and a button that favourites its item. */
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
        LayoutInflater.from(context).inflate(R.layout.nearby_stores_header, this, true)
        for (nearby in items.filterIsInstance<Item>()) {
            val row = LayoutInflater.from(context).inflate(R.layout.nearby_store_row, this, false)
            row.findViewById<TextView>(R.id.storeName).text = nearby.store.storeNameAndBranch
            row.findViewById<View>(R.id.btnFavorite).setOnClickListener { onFavoriteClick?.invoke(nearby) }
            addView(row)
        }
    }
}
