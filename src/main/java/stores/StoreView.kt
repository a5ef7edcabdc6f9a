/*
 * Lists store cards for a stores row; assigning stores replaces the whole list and redraws every
 * card. Each bound card reports its own item to onStoreClick when tapped.
 */
package stores

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.discover.view.SupermarketItemView
import com.app.tgtg.model.remote.item.StoreInformation

/** The store cards of a stores row; [onStoreClick] gets the tapped store. */
class StoreView(private val onStoreClick: (StoreInformation?) -> Unit) : RecyclerView.Adapter<StoreView.CardHolder>() {
    var stores: List<StoreInformation> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = stores.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CardHolder(SupermarketItemView(parent.context))

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val card = holder.itemView as SupermarketItemView
        card.setItem(stores[position])
        // The click reads the item from the card when tapped instead of capturing the position
        // bound here.
        card.setOnClickListener { onStoreClick(card.getItem()) }
    }

    class CardHolder(view: SupermarketItemView) : RecyclerView.ViewHolder(view)
}
