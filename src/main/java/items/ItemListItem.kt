/*
 * Binds a row from a possibly null item: the title is the item's name, and the subtitle is its
 * store name and formatted price.
 */
package items

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item
import com.mikepenz.fastadapter.items.AbstractItem

/** One item in a list of items: its name, store and price; [callback] gets the item when its row is tapped. */
class ItemListItem(val item: Item?, val callback: (Item) -> Unit) : AbstractItem<ItemListItem.ViewHolder>() {
    override val type = R.id.itemListItem
    override val layoutRes = R.layout.bucket_list_row

    override fun getViewHolder(v: View) = ViewHolder(v)

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        val price = item?.information?.displayPrice
        holder.title.text = item?.information?.name
        // Missing parts are dropped before joining, e.g. no store, decimals 2, value 3.5 and
        // currency EUR give "3.50 EUR" in a locale that uses a dot.
        holder.subtitle.text = listOfNotNull(
            item?.store?.storeName,
            price?.let { "%.${it.decimals}f %s".format(it.value, it.currency.orEmpty()) }
        ).joinToString(" · ")
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Found with !!, so a layout without these ids fails when the holder is made.
         */
        val title: TextView = view.findViewById<TextView>(R.id.rowTitle)!!
        val subtitle: TextView = view.findViewById<TextView>(R.id.rowSubtitle)!!
    }
}
