package analytics

import android.content.Context
import com.app.tgtg.model.remote.item.response.Item

/** Tracks an item made a favourite (or no longer one), with the screen it happened on. */
class AnalyticsTracker private constructor() {
    fun trackFavorite(item: Item, source: String?) =
        Analytics.trackEvent(AnalyticsEvent.ACTION_ADD_TO_FAVORITES, mapOf("Item_Id" to item.information.itemId, "Source" to source))

    companion object {
        private val instance = AnalyticsTracker()

        fun getInstance(context: Context) = instance

        @JvmStatic
        fun trackFavorite(tracker: AnalyticsTracker, item: Item, source: String?) = tracker.trackFavorite(item, source)
    }
}
