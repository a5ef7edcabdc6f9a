package app.discover.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.discover.view.FilledDiscoverItemView
import app.discover.view.ItemCardView
import com.app.tgtg.activities.tabdiscover.model.buckets.TopPicksCard
import com.app.tgtg.model.remote.item.response.Item

internal class CardAttachListener(
    val context: Context,
    val callback: DiscoverCallback
) : RecyclerView.OnChildAttachStateChangeListener {
    /**
     * Both card types log the same event, and cards without an Item are skipped. The cast throws
     * unless the callback's row is a TopPicksCard.
     */
    override fun onChildViewAttachedToWindow(
        view: View
    ) {
        if (view is FilledDiscoverItemView) {
            if (view.item is Item) {
                AnalyticsTracker.getInstance(context)
                    .logDiscoverItemFilled(
                        view.item as Item,
                        (callback.discoverRow as TopPicksCard).discoverBucket.fillerType
                    )
            }
        }
        if (view is ItemCardView) {
            if (view.item is Item) {
                AnalyticsTracker.getInstance(context)
                    .logDiscoverItemFilled(
                        view.item as Item,
                        (callback.discoverRow as TopPicksCard).discoverBucket.fillerType
                    )
            }
        }
    }
    /**
     * Nothing happens on detach, so a card logs again each time it reattaches.
     */
    override fun onChildViewDetachedFromWindow(
        view: View
    ) {
    }
}
