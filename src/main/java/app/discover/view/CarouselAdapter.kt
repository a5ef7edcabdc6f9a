package app.discover.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.discover.ui.HowDoesItWorkCard
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem
import com.app.tgtg.activities.tabdiscover.model.buckets.JobApplicationItem

/** The cards of a carousel; a card that removes itself leaves the list, and the item callback is told. */
class CarouselAdapter : RecyclerView.Adapter<CarouselAdapter.CardHolder>() {
    val items = ArrayList<BucketItem>()
    private var itemCallback: (() -> Unit)? = null

    fun updateData(rows: ArrayList<BucketItem>) {
        items.clear()
        items.addAll(rows)
        notifyDataSetChanged()
    }

    fun setItemCallback(callback: () -> Unit) {
        itemCallback = callback
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = if (items[position] is JobApplicationItem) JOB else HOW_IT_WORKS

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder =
        CardHolder(if (viewType == JOB) TextView(parent.context).apply { setPadding(32, 32, 32, 32) } else HowDoesItWorkCard(parent.context))

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        when (val card = holder.itemView) {
            is HowDoesItWorkCard -> {
                card.setDiscoverRow(items[position])
                card.setSelfRemovalRunnable { remove(holder) }
            }
            is TextView -> card.text = (items[position] as JobApplicationItem).bucket.title
        }
    }

    private fun remove(holder: CardHolder) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        items.removeAt(position)
        notifyItemRemoved(position)
        itemCallback?.invoke()
    }

    class CardHolder(view: View) : RecyclerView.ViewHolder(view)

    private companion object {
        const val HOW_IT_WORKS = 0
        const val JOB = 1
    }
}
