/*
 * Logs the visible items once, after the next global layout of the given view.
 */
package app.discover.ui

import android.view.View
import android.view.ViewTreeObserver

class LayoutReadyListener(val view: View, val callback: DiscoverCallback) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removed first so that later layout passes do not log again.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        callback.logVisibleItems()
    }
}
