/*
 * Binds every row into a single TextView. An Item shows its store name and branch, then a colon,
 * then the item name. A BannerItem shows its text and a QuickTipItem a fixed string. Any other row
 * falls back to ItemAdapter's binding.
 */
package browse

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import adapters.ItemAdapter
import banners.BannerItem
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item
import listitems.QuickTipItem

/** The Browse list's rows: items (store and item name), banners and the quick tip. */
class BrowseListAdapter : ItemAdapter<Any>() {
    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun insertItem(position: Int, row: Any) {
        items.add(position, row)
        notifyItemInserted(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every row view must be a TextView, or this cast throws.
        val text = holder.itemView as TextView
        // Null names become empty text, so a store with no name and an item "Bag" shows ": Bag".
        when (val row = items[position]) {
            is Item -> text.text = "${row.store.storeNameAndBranch.orEmpty()}: ${row.information.name.orEmpty()}"
            is BannerItem -> text.text = row.text
            is QuickTipItem -> text.setText(R.string.browse_list_quick_tip)
            else -> super.onBindViewHolder(holder, position)
        }
    }
}
