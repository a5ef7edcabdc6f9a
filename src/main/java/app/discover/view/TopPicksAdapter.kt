/*
 * Backs one Discover row. showItems or setItems replaces the whole list and redraws it. Each
 * entry's type picks the card view: TopPicksMoreView for a bucket holder and
 * FilledDiscoverItemView otherwise. On bind, item entries get a tap handler that sends the card to
 * headerCallback, and the favourite icon reports the item to clickCallback.
 */
package app.discover.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.model.remote.item.response.Item
import discoveritems.BucketItemHolder
import items.ItemHolder

/** The cards of one Discover row: an item card per item, and a "discover more" card for a bucket holder. */
class TopPicksAdapter : RecyclerView.Adapter<TopPicksAdapter.CardHolder>(), BucketItemsView {
    /** Gets the tapped card. */
    var headerCallback: ((BaseDiscoverItemView) -> Unit)? = null

    /** Gets the item whose favourite icon was tapped. */
    var clickCallback: ((ItemHolder) -> Unit)? = null

    var items: List<Any> = emptyList()
        private set
    var displayType: String? = null
        private set
    var fillerType: String? = null
        private set

    /**
     * A null list becomes empty. The display and filler types are only stored here, for callers to
     * read back.
     */
    fun setItems(items: List<Any>?, displayType: String?, fillerType: String?) {
        this.items = items.orEmpty()
        this.displayType = displayType
        this.fillerType = fillerType
        notifyDataSetChanged()
    }

    override fun showItems(items: List<Any>?, displayType: String?, fillerType: String?) = setItems(items, displayType, fillerType)

    override fun getItemCount() = items.size

    /**
     * A BucketItemHolder entry becomes the "discover more" card, and any other entry becomes an
     * item card.
     */
    override fun getItemViewType(position: Int) = if (items[position] is BucketItemHolder) MORE else ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CardHolder(if (viewType == MORE) TopPicksMoreView(parent.context) else FilledDiscoverItemView(parent.context))

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val card = holder.itemView as BaseDiscoverItemView
        // Every entry must be an ItemHolder, or binding throws ClassCastException.
        val entry = items[position] as ItemHolder
        card.setItem(entry)
        // Only Item entries get a tap listener.
        if (entry is Item) card.itemContainer?.setOnClickListener { headerCallback?.invoke(card) }
        // The lambda is replaced on every bind. For a non-Item entry it does nothing.
        card.favoriteOnClickListener = { (entry as? Item)?.let { clickCallback?.invoke(it) } }
    }

    class CardHolder(view: BaseDiscoverItemView) : RecyclerView.ViewHolder(view)

    private companion object {
        const val ITEM = 0
        const val MORE = 1
    }
}
