/*
 * Provides rows that show only a bucket's title and description, each inflated from its own
 * layout. Each subclass accepts only its own row model in setDiscoverRow and passes that model's
 * bucket to the shared show. RecommendationPreferencesView also keeps its row, so the list can
 * find and remove it. A tap on that card runs a removal runnable that the list sets on it.
 */
package app.discover.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem
import com.app.tgtg.activities.tabdiscover.model.buckets.EnablePreferencesItem
import com.app.tgtg.activities.tabdiscover.model.buckets.HeaderItem
import com.app.tgtg.activities.tabdiscover.model.buckets.NotLiveHereHeader
import com.app.tgtg.activities.tabdiscover.model.buckets.NothingNearbyHeader
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

/** A Discover row that shows its bucket's title and description, from [layout]. */
abstract class BucketTextRow(context: Context, layout: Int) : DiscoverRowView(context, null, 0) {
    private val title: TextView
    private val description: TextView

    /**
     * The layout is attached to this view, so it must contain rowTitle and rowSubtitle, or the !!
     * lookups below throw.
     */
    init {
        LayoutInflater.from(context).inflate(layout, this, true)
        orientation = VERTICAL
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        title = findViewById<TextView>(R.id.rowTitle)!!
        description = findViewById<TextView>(R.id.rowSubtitle)!!
    }

    /**
     * A title is preferred over bucketTitle. A description that is null or "" hides the subtitle,
     * so the row collapses to its title, and a non-empty one shows it again on rebind.
     */
    protected fun show(bucket: DiscoverBucket) {
        title.text = bucket.title ?: bucket.bucketTitle
        description.text = bucket.description
        description.visibility = if (bucket.description.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

/** The header shown when no store is within the chosen distance. */
class NothingWithinDistanceView(context: Context) : BucketTextRow(context, R.layout.discover_nothing_within_distance_view) {
    /**
     * Any other row type is ignored, leaving whatever was last shown.
     */
    override fun setDiscoverRow(discoverRow: BucketItem) {
        if (discoverRow is NothingNearbyHeader) show(discoverRow.bucket)
    }
}

/** The header shown where the service is not live. */
class NotLiveHereView(context: Context) : BucketTextRow(context, R.layout.discover_not_live_here_view) {
    override fun setDiscoverRow(discoverRow: BucketItem) {
        if (discoverRow is NotLiveHereHeader) show(discoverRow.bucket)
    }
}

/** The sold-out and almost-sold-out headers. */
class AlmostSoldOutView(context: Context) : BucketTextRow(context, R.layout.discover_almost_sold_out_view) {
    /**
     * Any HeaderItem is accepted, so both sold-out headers share this view.
     */
    override fun setDiscoverRow(discoverRow: BucketItem) {
        if (discoverRow is HeaderItem) show(discoverRow.bucket)
    }
}

/** The card asking to turn on recommendation preferences; a tap on it removes it. */
class RecommendationPreferencesView(context: Context) :
    BucketTextRow(context, R.layout.discover_recommendation_preferences), BucketRowView {
    /**
     * Set on bind; getBucket before the first EnablePreferencesItem throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var row: BucketItem
    private var selfRemovalRunnable: Runnable? = null

    override fun setDiscoverRow(discoverRow: BucketItem) {
        if (discoverRow !is EnablePreferencesItem) return
        row = discoverRow
        show(discoverRow.bucket)
        // The listener is set on each bind and reads the runnable when tapped, so a tap before
        // setSelfRemovalRunnable does nothing.
        setOnClickListener { selfRemovalRunnable?.run() }
    }

    override fun getBucket(): BucketItem = row

    fun setSelfRemovalRunnable(removeSelfFromParent: Runnable) {
        selfRemovalRunnable = removeSelfFromParent
    }
}
