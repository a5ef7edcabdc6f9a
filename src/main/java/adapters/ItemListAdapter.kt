/*
 * Adds single appends and a full clear to the base list, and inflates a row layout whose text
 * comes from the label function and whose Remove button reports its row.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R

/** A plain list: one row per item, showing the item's [label] and a Remove button that tells [onRemove] the row's position. */
class ItemListAdapter<T>(private val label: (Context, T) -> String) : ItemAdapter<T>() {
    var onRemove: ((Int) -> Unit)? = null

    fun add(item: T) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    fun clear() {
        // Counted before clearing, since afterwards the size is 0 and nothing would be reported
        // removed.
        val count = items.size
        items.clear()
        notifyItemRangeRemoved(0, count)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_list_row, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.rowText).text = label(holder.itemView.context, items[position])
        // bindingAdapterPosition is read at click time, so a row shifted by earlier removals
        // reports where it is now; it may be NO_POSITION (-1) while the row is leaving.
        holder.itemView.findViewById<View>(R.id.btnRemove).setOnClickListener { onRemove?.invoke(holder.bindingAdapterPosition) }
    }
}
