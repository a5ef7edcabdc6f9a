package app.adapters

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import databinding.ListFooterBinding

/**
 * A paged list: the items, then a loading footer (view type 0) while the next page loads. Items
 * are added to the list given at construction, so the subclass sees them there too.
 */
abstract class BaseListAdapter(private val callback: AdapterCallback, items: List<*>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val itemViewType = 1

    @Suppress("UNCHECKED_CAST")
    private val items: MutableList<Any?> = items as? MutableList<Any?> ?: ArrayList()

    private var loading = false

    fun addItems(newItems: List<*>) {
        loading = false
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun showLoadingItem() {
        loading = true
        notifyDataSetChanged()
    }

    /** Drops the loading footer and redraws the list. */
    fun refresh() {
        loading = false
        notifyDataSetChanged()
    }

    fun clear() {
        loading = false
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size + if (loading) 1 else 0

    override fun getItemViewType(position: Int): Int = if (position < items.size) itemViewType else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) holder.bind(items[position])
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is ItemViewHolder) holder.unbind()
    }

    class FooterViewHolder(binding: ListFooterBinding) : RecyclerView.ViewHolder(binding.root)

    abstract class ItemViewHolder(binding: ViewBinding, val callback: AdapterCallback) :
        RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(data: Any?)
        abstract fun unbind()
    }
}
