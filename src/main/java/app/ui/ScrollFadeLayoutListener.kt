/*
 * Runs once after layout and hides the cover image if the first child plus vertical padding is
 * taller than the scroll view. For example, 900 + 16 + 16 = 932 > 800 hides it.
 */
package app.ui

import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.core.view.isVisible
import com.app.tgtg.customview.BottomFadingScrollView

class ScrollFadeLayoutListener(private val scrollView: BottomFadingScrollView,
                               private val coverImage: ImageView) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        scrollView.getChildAt(0)?.let {
            val contentHeight = it.height + scrollView.paddingTop + scrollView.paddingBottom
            val scrollViewHeight = scrollView.height
            if (scrollViewHeight < contentHeight) {
                coverImage.isVisible = false
            }
        }
        scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
