/*
 * Shows one bucket as a titled row of store cards that scroll sideways. The list creates the view
 * once, then hands it a row model on each bind through setDiscoverRow. That call fills in the
 * title, the subtitle and the store adapter. Taps on store cards go through the adapter's lambda,
 * and taps on the heading go through BucketClickAction.
 */
package app.discover.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.discover.view.ItemConsumer
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem
import com.app.tgtg.activities.tabdiscover.model.buckets.StoreItem
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.StoreInformation
import stores.StoreView

/** A row of store cards; its heading opens the whole bucket, a store card goes to [storeConsumer]. */
class BucketCardView(context: Context) : EnablePreferencesBucket(context, null, 0) {
    /**
     * Set only by setDiscoverRow from a StoreItem; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bucket: DiscoverBucket

    @JvmField
    var storeConsumer: ItemConsumer<StoreInformation, StoreView>? = null

    /**
     * The lambda reads adapter only when a store is tapped, which is after the field is assigned.
     * It passes the tapped store on to ActionConsumer with this view and the adapter.
     */
    private val adapter: StoreView = StoreView { store -> ActionConsumer(this, adapter, 0).accept(store) }
    private val title: TextView
    private val storeList: RecyclerView

    init {
        LayoutInflater.from(context).inflate(R.layout.discover_supermarket_bucket_view, this, true)
        orientation = VERTICAL
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The !! makes the constructor throw when the layout has no rowTitle or storeList.
        title = findViewById<TextView>(R.id.rowTitle)!!
        storeList = findViewById<RecyclerView>(R.id.storeList)!!
        storeList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        storeList.adapter = adapter
        val action = BucketClickAction(this)
        title.setOnClickListener { action(it) }
    }

    override fun setDiscoverRow(discoverRow: BucketItem) {
        // Any other row type leaves the view showing its previous bucket.
        if (discoverRow !is StoreItem) return
        bucket = discoverRow.bucket
        // bucketTitle is preferred here, the reverse of BucketTextRow.show.
        title.text = bucket.bucketTitle ?: bucket.title
        findViewById<TextView>(R.id.rowSubtitle)!!.text = bucket.description
        // A null store list shows an empty row rather than failing.
        adapter.stores = bucket.stores.orEmpty()
    }

    /**
     * Sharing one pool across rows lets store cards recycled in one row be reused in another.
     */
    fun setViewPool(pool: RecyclerView.RecycledViewPool) = storeList.setRecycledViewPool(pool)

    fun setItemConsumer(consumer: ItemConsumer<StoreInformation, StoreView>?) {
        storeConsumer = consumer
    }
}
