package app.discover.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem

/**
 * The rows shown here take any BucketItem and return early on types they do not render.
 */
abstract class DiscoverRowView constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    abstract fun setDiscoverRow(discoverRow: BucketItem)
}
