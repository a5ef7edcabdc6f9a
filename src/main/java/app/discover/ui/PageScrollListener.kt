/*
 * Logs the visible items on horizontal scroll steps of more than 10 px either way. A step of dx =
 * 5, or a vertical move, logs nothing.
 */
package app.discover.ui

import androidx.recyclerview.widget.RecyclerView

internal class PageScrollListener(
    private val callback: DiscoverCallback
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        if (dx > 10 || dx < -10) callback.logVisibleItems()
    }
}
