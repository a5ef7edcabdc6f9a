package app.discover.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem

/** The search row of Discover (users in the search experiment): a DiscoverSearchView. */
class SearchCardView(context: Context) : DiscoverRowView(context, null, 0) {
    init {
        LayoutInflater.from(context).inflate(R.layout.discover_search_card, this, true)
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /** The search box has no content from the feed. */
    override fun setDiscoverRow(discoverRow: BucketItem) {}
}
