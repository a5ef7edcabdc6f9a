package analytics

import android.content.Context
import android.view.View
import com.app.tgtg.model.remote.item.response.Item

/** Where an item was shown. */
enum class ImpressionContext { BUCKET, DISCOVER, FAVORITE_LIST }

/** Tracks each item shown on a list once, until the list is rebuilt ([reset]). */
class ImpressionTracker private constructor() {
    private val seen = HashSet<String>()

    fun reset() = seen.clear()

    fun trackImpression(item: Item, view: View, context: ImpressionContext, row: Int, position: Int, fillerType: String?) {
        val itemId = item.information.itemId ?: return
        if (!seen.add("$context/$fillerType/$itemId")) return
        Analytics.trackEvent(
            AnalyticsEvent.CORE_AVAILABLE_PRODUCT_PRESENTED,
            mapOf("Item_Id" to itemId, "Source" to context.name, "Row" to row, "Position" to position, "Filler_Type" to fillerType)
        )
    }

    /** An item card of a Discover row was filled with [item]. */
    fun logDiscoverItemFilled(item: Item, fillerType: String?) =
        Analytics.trackEvent(AnalyticsEvent.CORE_AVAILABLE_PRODUCT_PRESENTED, mapOf("Item_Id" to item.information.itemId, "Filler_Type" to fillerType))

    companion object {
        private val instance = ImpressionTracker()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}
