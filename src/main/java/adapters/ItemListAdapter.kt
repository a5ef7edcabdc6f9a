package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import paymentdetail.PaymentMethodItem

/** A plain list: one row per item, showing the item's text (a payment method's title) and a Remove button that tells [onRemove] the row's position. */
class ItemListAdapter<T> : ItemAdapter<T>() {
    var onRemove: ((Int) -> Unit)? = null

    fun add(item: T) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    fun clear() {
        val count = items.size
        items.clear()
        notifyItemRangeRemoved(0, count)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_list_row, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<TextView>(R.id.rowText).text = (item as? PaymentMethodItem)?.title(holder.itemView.context) ?: item.toString()
        holder.itemView.findViewById<View>(R.id.btnRemove).setOnClickListener { onRemove?.invoke(holder.bindingAdapterPosition) }
    }
}
