/*
 * Intercepts every touch on a recycler view it is attached to, so none of the touch events reach
 * the child rows.
 */
package items

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class TouchBlockingListener : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        return true
    }
}
