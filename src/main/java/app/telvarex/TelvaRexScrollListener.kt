/*
 * Reports the first visible row to the activity each time scrolling comes to rest.
 */
package app.telvarex

import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.activities.tabmorestuff.telvarex.TelvaRexActivity

class TelvaRexScrollListener(val activity: TelvaRexActivity) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // A negative position means no row is visible, so nothing is reported then.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && activity.layoutManager.findFirstVisibleItemPosition() >= 0)
            activity.onFirstVisibleItemChanged(activity.layoutManager.findFirstVisibleItemPosition())
    }
}
