/*
 * Starts loading the next order page while scrolling, once the last item is visible, more pages
 * exist and no fetch is running.
 */
package app.orderlist

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.runnables.PostedAction
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListActivity

class OrderListScrollListener(private val activity: OrderListActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val visibleItemCount = activity.layoutManager.childCount
        val totalItemCount = activity.layoutManager.itemCount
        // This returns -1 when nothing is visible, which the check below rejects. For example, 5
        // visible from position 15 of 20 reaches the end.
        val first = activity.layoutManager.findFirstVisibleItemPosition()
        // Request the next page once the end of the list becomes visible
        if (!activity.viewModel.fetching && activity.viewModel.hasMore && (visibleItemCount + first >= totalItemCount) && first >= 0) {
            if (!activity.viewModel.fetching) {
                // Setting fetching before posting stops later scroll events from posting a second
                // request.
                activity.viewModel.fetching = true
                Handler(Looper.getMainLooper())
                    .post(PostedAction(activity, 12))
            }
        }
    }

}
