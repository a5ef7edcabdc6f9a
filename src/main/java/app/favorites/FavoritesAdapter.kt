package app.favorites

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item
import items.ItemListItem

/** The loading row shown at the end of the list while a page loads. */
object FavoritesPlaceholder

/** The row ahead of the items in the auto-favourite variant. */
class AutoFavouriteHeader

/**
 * The favourites list: item rows (kept as [ItemListItem]s: a tap opens the item, the row's button
 * removes the favourite), the auto-favourite header and the loading row.
 */
class FavoritesAdapter(private val listener: FavoriteItemListener, val entries: ArrayList<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The rows as item rows, read through to [entries]; null for the header and the loading row. */
    val items: List<ItemListItem?> = object : AbstractList<ItemListItem?>() {
        override val size get() = entries.size
        override fun get(index: Int) = entries[index] as? ItemListItem
    }

    override fun getItemCount() = entries.size

    override fun getItemViewType(position: Int) = when (entries[position]) {
        is ItemListItem -> TYPE_ITEM
        is AutoFavouriteHeader -> TYPE_HEADER
        else -> TYPE_LOADING
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_ITEM -> ItemHolder(inflater.inflate(R.layout.favorite_list_item, parent, false))
            TYPE_HEADER -> object : RecyclerView.ViewHolder(inflater.inflate(R.layout.auto_favorite_list_header, parent, false)) {}
            else -> object : RecyclerView.ViewHolder(inflater.inflate(R.layout.recycler_item_loading, parent, false)) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = entries[position] as? ItemListItem ?: return
        val item = row.item ?: return
        holder as ItemHolder
        holder.title.text = item.information.name ?: item.displayName
        holder.subtitle.text = item.store.storeName
        holder.itemView.setOnClickListener { row.callback(item) }
        holder.favoriteButton.setOnClickListener {
            item.favorite = false
            listener.onFavoriteChanged(item)
        }
    }

    /** Adds [list]'s rows; an item becomes an item row. */
    @SuppressLint("NotifyDataSetChanged")
    fun addItems(list: List<Any>) {
        list.mapTo(entries) { if (it is Item) ItemListItem(it, listener::onItemSaved) else it }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        entries.clear()
        notifyDataSetChanged()
    }

    fun showLoading() {
        if (FavoritesPlaceholder in entries) return
        entries.add(FavoritesPlaceholder)
        notifyItemInserted(entries.size - 1)
    }

    fun hideLoading() {
        val position = entries.indexOf(FavoritesPlaceholder)
        if (position < 0) return
        entries.removeAt(position)
        notifyItemRemoved(position)
    }

    private class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById<TextView>(R.id.rowTitle)!!
        val subtitle: TextView = view.findViewById<TextView>(R.id.rowSubtitle)!!
        val favoriteButton: View = view.findViewById<View>(R.id.favoriteButton)!!
    }

    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_HEADER = 1
        private const val TYPE_LOADING = 2
    }
}
