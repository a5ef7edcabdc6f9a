package app.discover.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem

/** A row of the Discover list; the list hands each row view its row model. */
abstract class EnablePreferencesBucket(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) :
    LinearLayout(context, attributeSet, defStyleAttr) {
    abstract fun setDiscoverRow(discoverRow: BucketItem)
}
