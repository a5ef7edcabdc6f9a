/*
 * Shows a titled horizontal carousel of discover items for a TopPicksCard row and logs impressions
 * for the items on screen. The constructor builds a TopPicksAdapter and forwards its header and
 * click events to consumers that the owner sets later. It also attaches scroll, child-attach and
 * global-layout listeners that keep a reference to this view. setDiscoverRow fills in the titles,
 * replaces the layout manager and padding, and hands the items to the adapter, trimmed in one
 * experiment variant. logVisibleItems maps the visible positions back to adapter items and reports
 * each Item with its row and column.
 */
package app.discover.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.ImpressionContext
import analytics.ImpressionTracker
import app.util.Consumer
import app.discover.holder.RecommendationItem
import app.discover.view.BaseDiscoverItemView
import app.discover.view.ItemConsumer
import app.discover.view.TopPicksAdapter
import app.experiments.ExperimentManager
import app.helpers.AppInfoUtils
import app.discover.model.BucketItem
import app.discover.model.TopPicksCard
import app.databinding.TopPicksBinding
import app.discover.holder.ItemHolder
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.response.Item

class TopPicksView : EnablePreferencesBucket, DiscoverCallback {
    private lateinit var bucket: DiscoverBucket
    /**
     * Null until setItemConsumer is called; header events that arrive before then are dropped.
     */
    private var itemConsumer: ItemConsumer<BaseDiscoverItemView, TopPicksAdapter>? = null
    var binding: TopPicksBinding
    private val adapter: TopPicksAdapter
    protected var layoutManager: LinearLayoutManager? = null
    var scrollListener: RecyclerView.OnScrollListener? = null
    override var discoverRow: BucketItem? = null
        // Private, so no JVM setter clashes with setDiscoverRow(row) below.
        private set
    /**
     * Passed as the vertical position of every impression. It stays 0 unless the owner sets it.
     */
    var verticalPosition = 0
    @JvmField var favoriteClickConsumer: Consumer<ItemHolder>? = null
    private var favoriteAdapterConsumer: Consumer<TopPicksAdapter>? = null

    constructor(context: Context) : super(context, null, 0) {
        binding = TopPicksBinding.inflate(LayoutInflater.from(context), this, true)
        val layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setLayoutParams(layoutParams)
        adapter = TopPicksAdapter().apply {
            // The lambdas read the consumer fields when they are called, so consumers set after
            // construction still receive events.
            headerCallback = { itemView -> itemConsumer?.accept(itemView, this) }
            clickCallback = { item -> favoriteClickConsumer?.accept(item) }
        }
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.itemList.layoutManager = layoutManager
        binding.itemList.setAdapter(adapter)
        binding.itemList.addOnScrollListener(PageScrollListener(this))
        binding.itemList.addOnChildAttachStateChangeListener(CardAttachListener(context, this))

        adjustItemWidth()
    }

    private fun adjustItemWidth() {
        binding.itemList.viewTreeObserver.addOnGlobalLayoutListener(
            LayoutReadyListener(binding.itemList, this)
        )
    }

    override fun setDiscoverRow(discoverRow: BucketItem) {
        if (discoverRow !is TopPicksCard) return
        this.discoverRow = discoverRow
        bucket = discoverRow.bucket
        binding.title.setText(bucket.bucketTitle)
        binding.subTitle.setText((this.discoverRow as TopPicksCard).bucket.description)

        // A new horizontal manager on each bind, so a newly bound row starts scrolled to its first
        // item.
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.itemList.layoutManager = layoutManager
        val padding = AppInfoUtils.dpToPx(40)
        // 40 dp of padding on the left, 24 dp on the right, and none vertically.
        binding.itemList.setPadding(padding, 0, AppInfoUtils.dpToPx(24), 0)

        // In the TOP3_ORIGINAL_RECOMMENDATION variant, at most three items are kept and a
        // RecommendationItem is appended. With 5 items the adapter gets 4 entries; with null items
        // it gets only the RecommendationItem.
        val items = if (ExperimentManager.recommendationVariant() == "TOP3_ORIGINAL_RECOMMENDATION") {
            bucket.items?.take(3).orEmpty() + listOf(RecommendationItem(discoverRow.bucket))
        } else {
            bucket.items
        }

        adapter.setItems(
            items,
            discoverRow.bucket.displayType,
            discoverRow.bucket.fillerType
        )

        // Only favorites buckets hand the adapter to favoriteAdapterConsumer, and only when one
        // has been set.
        if (discoverRow.bucket.displayType == "FAVORITES") {
            favoriteAdapterConsumer?.accept(adapter)
        }
    }

    companion object {
        const val defaultPosition = 0

        const val REQUEST_CODE = 1020
    }

    fun setItemConsumer(itemConsumer: ItemConsumer<BaseDiscoverItemView, TopPicksAdapter>?) {
        this.itemConsumer = itemConsumer
    }

    fun setFavoriteAdapterConsumer(favoriteAdapterConsumer: Consumer<TopPicksAdapter>?) {
        this.favoriteAdapterConsumer = favoriteAdapterConsumer
    }

    fun setFavoriteClickConsumer(favoriteClickConsumer: Consumer<ItemHolder>?) {
        this.favoriteClickConsumer = favoriteClickConsumer
    }

    fun setViewPool(viewPool: RecyclerView.RecycledViewPool) {
        binding.itemList.setRecycledViewPool(viewPool)
    }

    override fun logVisibleItems() {
        // The type check alone already excludes null; rows other than TopPicksCard log nothing.
        if (discoverRow == null || discoverRow !is TopPicksCard) return
        val recyclerView = binding.itemList
        val manager = recyclerView.layoutManager as LinearLayoutManager
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        // The layout manager returns -1 when no item is visible, for example before layout or when
        // the list is empty.
        if (first == -1 || last == -1) {
            return
        }
        if (first > last) return

        for (index in first..last) {
            // Stops instead of indexing past the end of the adapter's items.
            if (index >= adapter.items.size) return
            val item = adapter.items[index]
            // Positions without a laid-out view are skipped, and the loop continues with the next
            // one.
            val child = manager.findViewByPosition(index) ?: continue
            // Only entries that are an Item and are shown in a BaseDiscoverItemView are tracked;
            // all other entries are skipped.
            if (child is BaseDiscoverItemView && item is Item) {
                val tracker = ImpressionTracker.getInstance(context)
                // index is the item's horizontal position within the carousel, alongside the row's
                // verticalPosition.
                tracker.trackImpression(
                    item,
                    child,
                    ImpressionContext.DISCOVER,
                    verticalPosition,
                    index,
                    (discoverRow as TopPicksCard).bucket.fillerType
                )
            }
        }
    }
}
