package app.browse.map

import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item
import itemlist.ItemAdapter

/** A tap on an item's marker scrolls the card list to that item's card. */
class ClusterItemClickListener(private val fragment: BrowseMapFragment) : (Item) -> Boolean {
    override fun invoke(item: Item): Boolean {
        val list = fragment.view?.findViewById<RecyclerView>(R.id.itemList) ?: return false
        val position = (list.adapter as ItemAdapter).groups.indexOfFirst { item in it }
        if (position < 0) return false
        list.smoothScrollToPosition(position)
        return true
    }
}
