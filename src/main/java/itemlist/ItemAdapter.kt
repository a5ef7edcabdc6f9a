/*
 * setGroupList groups items into store cards, and each holder binds one group: the first item's
 * store, every item's name and their summed stock.
 */
package itemlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item

/** The map's card list: one card per store, for the items of that store in the order given. */
class ItemAdapter : RecyclerView.Adapter<ItemAdapter.CardHolder>() {
    /**
     * Every inner list is non-empty.
     */
    var groups: List<List<Item>> = emptyList()
        private set

    fun setGroupList(items: ArrayList<Item>) {
        // Items without a store id key on their own item id, so each gets a card alone; groupBy
        // keeps first-seen order, e.g. A(store 1), B(store 2), C(store 1) gives [[A, C], [B]].
        groups = items.groupBy { it.store.storeId ?: it.information.itemId }.values.toList()
        // A full refresh, since regrouping can change every card.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = groups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CardHolder(LayoutInflater.from(parent.context).inflate(R.layout.browse_map_item, parent, false))

    override fun onBindViewHolder(holder: CardHolder, position: Int) = holder.bind(groups[position])

    class CardHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val storeName = view.findViewById<TextView>(R.id.storeName)
        private val itemName = view.findViewById<TextView>(R.id.itemName)
        private val itemsLeft = view.findViewById<TextView>(R.id.itemsLeft)

        fun bind(group: List<Item>) {
            val item = group[0]
            storeName.text = item.store.storeNameAndBranch
            itemName.text = group.joinToString(", ") { it.information.name.orEmpty() }
            itemsLeft.text = itemView.context.getString(R.string.browse_items_left, group.sumOf { it.itemsAvailable })
        }
    }
}
