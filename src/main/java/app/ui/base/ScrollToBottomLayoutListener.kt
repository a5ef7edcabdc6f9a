/*
 * One-shot layout listener that waits until the bottom bar is measured. It unregisters itself,
 * then passes the bar's height to ItemViewHelpers.updatePadding for the item scroll view.
 */
package app.ui.base

import android.view.View
import android.view.ViewTreeObserver
import databinding.ItemViewBinding
import util.ItemViewHelpers

class ScrollToBottomLayoutListener(
    private val view: View,
    private val binding: ItemViewBinding
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        ItemViewHelpers.updatePadding(binding.itemViewScrollView, 0, binding.bottomBar.height, 7)
    }
}
