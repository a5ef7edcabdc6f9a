package app.discover.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ActionRunnable
import app.discover.ui.HowDoesItWorkCard
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem
import com.app.tgtg.activities.tabdiscover.model.buckets.JobApplicationItem

/** The cards of a carousel; a card that removes itself leaves the list, and the callback is told. */
class CarouselAdapter : RecyclerView.Adapter<CarouselAdapter.CardHolder>() {
    @JvmField
    val items = ArrayList<BucketItem>()

    /** The same list, for the Java callers that read it through a getter. */
    fun getItems(): ArrayList<BucketItem> = items
    @JvmField
    var callback: Consumer<Boolean>? = null

    fun updateData(rows: ArrayList<BucketItem>) {
        items.clear()
        items.addAll(rows)
        notifyDataSetChanged()
    }

    fun setItemCallback(callback: () -> Unit) {
        this.callback = Consumer { callback() }
    }

    /** The position of [bucket]'s card, or -1 when it is not in the carousel. */
    fun indexOfBucket(bucket: BucketItem): Int = items.indexOf(bucket)

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = if (items[position] is JobApplicationItem) JOB else HOW_IT_WORKS

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder =
        CardHolder(if (viewType == JOB) TextView(parent.context).apply { setPadding(32, 32, 32, 32) } else HowDoesItWorkCard(parent.context))

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        when (val card = holder.itemView) {
            is HowDoesItWorkCard -> {
                card.setDiscoverRow(items[position])
                card.setSelfRemovalRunnable(ActionRunnable(card, this, 3))
            }
            is TextView -> card.text = (items[position] as JobApplicationItem).bucket.title
        }
    }

    class CardHolder(view: View) : RecyclerView.ViewHolder(view)

    private companion object {
        const val HOW_IT_WORKS = 0
        const val JOB = 1
    }
}
