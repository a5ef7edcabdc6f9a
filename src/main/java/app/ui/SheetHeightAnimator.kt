/*
 * Once the next global layout has run, grows the feedback sheet's content height by the stars'
 * total height using an integer animation. It then reveals the review container and the footer
 * when the animation ends. The listener removes itself first, so each registration animates once.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewTreeObserver
import app.databinding.FeedbackSheetBinding
import app.helpers.AnimatorEndListener
import app.helpers.AppInfoUtils

internal class SheetHeightAnimator(
    private val view: View,
    private val sheet: FeedbackBottomSheet,
    private val stars: List<View>,
    private val binding: FeedbackSheetBinding
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val startHeight = sheet.contentHeight
        // Example: if contentHeight is 400 and totalHeight returns 120 for the stars, the
        // animation runs from 400 to 520.
        val targetHeight = startHeight + AppInfoUtils.totalHeight(stars)

        val showAction = ShowFooterAction(binding)

        // The start value is read again from contentHeight rather than taken from startHeight.
        ValueAnimator.ofInt(sheet.contentHeight, targetHeight).apply {
            addUpdateListener(AnimationUpdateListener(sheet, 1))
            val listener = AnimatorEndListener(null, 15)
            // The review section and the footer are shown only when the animation ends, not while
            // the height grows.
            listener.onEnd = {
                binding.reviewContainer.visibility = View.VISIBLE
                showAction()
            }
            addListener(listener)
            start()
        }
    }
}
