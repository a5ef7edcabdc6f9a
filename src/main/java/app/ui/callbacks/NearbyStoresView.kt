package app.ui.callbacks

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item
import items.ItemHolder

/** Other stores near the shown item, under a heading, one row each: the store and a button that favourites its item and shows whether it is one. */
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
            val button = row.findViewById<Button>(R.id.btnFavorite)
            button.setOnClickListener { onFavoriteClick?.invoke(nearby) }
            showFavorite(button, nearby.favorite)
            nearby.setOnFavoriteChangedListener { showFavorite(button, it) }
            addView(row)
        }
    }

    /** The button reads, and is coloured by, whether its item is a favourite. */
    private fun showFavorite(button: Button, favorite: Boolean) {
        button.setText(if (favorite) R.string.item_view_nearby_favorited else R.string.item_view_nearby_favorite)
        button.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, if (favorite) R.color.warning else R.color.colorPrimary))
    }
}
