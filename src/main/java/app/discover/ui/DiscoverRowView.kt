package app.discover.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Consumer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.discover.view.BaseDiscoverItemView
import app.discover.view.ItemConsumer
import app.discover.view.TopPicksAdapter
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import databinding.TopPicksBinding
import discoveritems.BucketItemHolder
import items.ItemHolder

/**
 * The rows shown here take any BucketItem and return early on types they do not render.
 * On its own (the list's default row) it shows a bucket of items: title, description and a
 * horizontal list of item cards ending with a "discover more" card; other rows show nothing.
 */
open class DiscoverRowView constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EnablePreferencesBucket(context, attributeSet, defStyleAttr) {

    /** The list's default row, as DiscoverAdapter makes it. */
    constructor(context: Context) : this(context, null, 0)

    private var rowBinding: TopPicksBinding? = null
    private val rowAdapter = TopPicksAdapter()
    private var rowScrollListener: RecyclerView.OnScrollListener? = null
    private var viewPool: RecyclerView.RecycledViewPool? = null
    private var favoriteAdapterConsumer: Consumer<TopPicksAdapter>? = null

    override fun setDiscoverRow(discoverRow: BucketItem) {
        if (discoverRow !is DiscoverBucket) {
            rowBinding?.root?.visibility = View.GONE
            return
        }
        val binding = rowBinding ?: TopPicksBinding.inflate(LayoutInflater.from(context), this, true).also {
            rowBinding = it
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.itemList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            it.itemList.adapter = rowAdapter
            viewPool?.let { pool -> it.itemList.setRecycledViewPool(pool) }
            rowScrollListener?.let { listener -> it.itemList.addOnScrollListener(listener) }
        }
        binding.root.visibility = View.VISIBLE
        binding.title.text = discoverRow.title
        binding.subTitle.text = discoverRow.description
        (rowScrollListener as? RowScrollListener)?.fillerType = discoverRow.fillerType
        rowAdapter.setItems(discoverRow.items.orEmpty() + BucketItemHolder(discoverRow), discoverRow.displayType, discoverRow.fillerType)
        if (discoverRow.displayType == "FAVORITES") favoriteAdapterConsumer?.accept(rowAdapter)
    }

    fun setVerticalPosition(position: Int) {
        (rowScrollListener as? RowScrollListener)?.verticalPosition = position
    }

    fun setScrollListener(listener: RecyclerView.OnScrollListener) {
        rowScrollListener = listener
    }

    fun setViewPool(pool: RecyclerView.RecycledViewPool) {
        viewPool = pool
    }

    /** Gets the tapped item card with the row's adapter. */
    fun setItemConsumer(consumer: ItemConsumer<BaseDiscoverItemView, TopPicksAdapter>?) {
        rowAdapter.headerCallback = { card -> consumer?.accept(card, rowAdapter) }
    }

    /** Gets the item whose favourite icon was tapped. */
    fun setFavoriteClickConsumer(consumer: Consumer<ItemHolder>?) {
        rowAdapter.clickCallback = { item -> consumer?.accept(item) }
    }

    /** Gets the row's adapter when the row is the favourites bucket. */
    fun setFavoriteAdapterConsumer(consumer: Consumer<TopPicksAdapter>?) {
        favoriteAdapterConsumer = consumer
    }
}
