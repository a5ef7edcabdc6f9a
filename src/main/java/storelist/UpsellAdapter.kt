/*
 * Shows a growing list of banner and store rows, each drawn as a plain TextView. Rows are only
 * ever appended through addItems, which announces just the new range; binding picks the text, icon
 * and click by the row's type.
 */
package storelist

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import banners.BannerItem
import listitems.StoreItem

/** The rows of the upsell list: banners and stores. */
class UpsellAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val rows = ArrayList<Any>()

    fun addItems(items: List<Any>) {
        // With 3 rows present and 2 added, start is 3, so positions 3 and 4 are announced as
        // inserted.
        val start = rows.size
        rows.addAll(items)
        notifyItemRangeInserted(start, items.size)
    }

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView as TextView
        when (val row = rows[position]) {
            is BannerItem -> {
                view.text = row.text
                view.setCompoundDrawablesWithIntrinsicBounds(if (row.icon == -1) 0 else row.icon, 0, 0, 0)
                // Views are reused between rows, so a banner drops any store click set on this
                // view earlier.
                view.setOnClickListener(null)
            }
            is StoreItem -> {
                view.text = row.item.store.storeNameAndBranch
                // Stores clear the drawable a reused banner view may still hold.
                view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                view.setOnClickListener { row.onClick(row.item) }
            }
        }
    }
}
