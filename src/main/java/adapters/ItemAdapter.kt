/*
 * Keeps rows in an ArrayList that subclasses share, and tells RecyclerView of each add or removal
 * by position, so only those rows are redrawn.
 */
package adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A list of rows, each shown as its text. */
open class ItemAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<T>()

    fun size(): Int = items.size

    fun addItems(rows: List<T>) {
        // The old size is where the new rows begin: 3 rows plus 2 added notify positions 3 and 4.
        val start = items.size
        items.addAll(rows)
        notifyItemRangeInserted(start, rows.size)
    }

    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = items[position].toString()
    }
}
