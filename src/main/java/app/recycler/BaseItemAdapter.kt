/*
 * Lays out the entries followed by at most one loading row, whose position is always entries.size;
 * the flag-guarded showLoading and hideLoading notify a single insert or removal there, while
 * addItems and clear refresh the whole list.
 */
package app.recycler

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import databinding.ListItemFooterBinding
import items.ItemChangedCallback

/**
 * A list of [items] (view type [viewTypeItem]) followed, while the next page loads, by a loading
 * row (view type 0). [items] must be mutable for [addItems].
 */
abstract class BaseItemAdapter<T>(
    private val callback: ItemChangedCallback,
    private val entries: List<T>?
) : RecyclerView.Adapter<BaseItemAdapter.BaseViewHolder>() {
    val viewTypeItem = 1
    private var loading = false

    /**
     * With 3 entries and loading on, the count is 4, and position 3 is the loading row of type 0.
     */
    override fun getItemCount(): Int = (entries?.size ?: 0) + if (loading) 1 else 0

    override fun getItemViewType(position: Int): Int = if (position < (entries?.size ?: 0)) viewTypeItem else 0

    fun showLoading() {
        // A repeated call would report a second inserted row that getItemCount does not count.
        if (loading) return
        loading = true
        notifyItemInserted(entries?.size ?: 0)
    }

    fun hideLoading() {
        if (!loading) return
        loading = false
        notifyItemRemoved(entries?.size ?: 0)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addItems(list: List<T>) {
        (entries as MutableList<T>).addAll(list)
        // A full refresh, since adding entries moves the loading row to a new position.
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        (entries as MutableList<T>).clear()
        notifyDataSetChanged()
    }

    abstract class BaseViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun onBind()
    }

    class FooterViewHolder(binding: ListItemFooterBinding) : BaseViewHolder(binding) {
        override fun onBind() {}
    }

    abstract class ItemViewHolder<T>(binding: ViewBinding, val callback: ItemChangedCallback) : BaseViewHolder(binding) {
        open fun bind(entry: T?) {}
    }
}
