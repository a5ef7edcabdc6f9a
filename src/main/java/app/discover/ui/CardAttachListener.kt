/*
 * Logs a filled-item impression each time a discover item card is attached to the list. For a card
 * of either view type whose content is an Item, it reports that item with the filler type of the
 * bucket in the callback's current row. Detaching does nothing.
 */
package app.discover.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import analytics.ImpressionTracker
import app.discover.view.FilledDiscoverItemView
import app.discover.view.BaseDiscoverItemView
import com.app.tgtg.activities.tabdiscover.model.buckets.TopPicksCard
import com.app.tgtg.model.remote.item.response.Item

internal class CardAttachListener(
    val context: Context,
    val callback: DiscoverCallback
) : RecyclerView.OnChildAttachStateChangeListener {
    /**
     * Runs again each time a recycled card is attached, so one item can be logged more than once
     * while the list scrolls.
     */
    override fun onChildViewAttachedToWindow(
        view: View
    ) {
        // Views of other types, and cards whose content is not an Item, are not logged.
        if (view is FilledDiscoverItemView) {
            if (view.getItem() is Item) {
                ImpressionTracker.getInstance(context)
                    .logDiscoverItemFilled(
                        view.getItem() as Item,
                        (callback.discoverRow as TopPicksCard).bucket.fillerType
                    )
            }
        } else if (view is BaseDiscoverItemView) {
            if (view.getItem() is Item) {
                ImpressionTracker.getInstance(context)
                    .logDiscoverItemFilled(
                        view.getItem() as Item,
                        (callback.discoverRow as TopPicksCard).bucket.fillerType
                    )
            }
        }
    }
    override fun onChildViewDetachedFromWindow(
        view: View
    ) {
    }
}
