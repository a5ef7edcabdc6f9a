/*
 * Waits until a row's horizontal list stops scrolling. It then walks the visible positions and
 * reports each visible item card to ImpressionTracker with the row's position and filler type.
 */
package app.discover.ui

import analytics.ImpressionContext
import analytics.ImpressionTracker
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.discover.view.BaseDiscoverItemView
import com.app.tgtg.model.remote.item.response.Item

/** When a row's item list comes to rest after a swipe, tracks the item cards then shown. */
class RowScrollListener : RecyclerView.OnScrollListener() {
    /**
     * Sent as the vertical position of each impression; it is 0 unless the owner sets it.
     */
    var verticalPosition = 0
    var fillerType: String? = null

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only the idle state counts, so a fling is tracked once, when it stops, not on every
        // frame.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = manager.findFirstVisibleItemPosition()
        // NO_POSITION means nothing is laid out, such as an empty row.
        if (first == RecyclerView.NO_POSITION) return
        // With first 2 and last 4, the cards at positions 2, 3 and 4 are tracked.
        for (position in first..manager.findLastVisibleItemPosition()) {
            // "Discover more" cards and other views are skipped.
            val card = manager.findViewByPosition(position) as? BaseDiscoverItemView ?: continue
            val item = card.getItem() as? Item ?: continue
            ImpressionTracker.getInstance(recyclerView.context)
                .trackImpression(item, card, ImpressionContext.DISCOVER, verticalPosition, position, fillerType)
        }
    }
}
