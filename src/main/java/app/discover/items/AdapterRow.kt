package app.discover.items

import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem

/** Rows of the Discover list that come from no bucket. */
object AdapterRow {
    /** The row shown while the feed loads (the progress bar shows above it). */
    class LoadingItem : BucketItem {
        override fun getLayoutFile() = R.layout.discover_bucket_view
    }
}
