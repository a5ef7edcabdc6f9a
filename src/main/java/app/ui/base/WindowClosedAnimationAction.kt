/*
 * Animation callback that moves the item screen into its pickup-window-closed state after
 * notifying the activity and the view model. It slides the bottom bar back in and dims the item
 * image to 0.4 alpha. It fades out the header and the action button and relabels the pickup
 * window.
 */
package app.ui.base

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import app.helpers.AnimatorCallbacks
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity

class WindowClosedAnimationAction(private val activity: ItemViewActivity) :
    (Animation) -> Unit {
    override operator fun invoke(animation: Animation) {
        activity.prepareWindowClosed()
        activity.viewModel.windowClosed()
        // The slide starts 1.5 bar heights below, so a 100 px bar starts 150 px down; fillAfter
        // keeps the bar at its end position.
        val fromY = (1.5 * activity.binding.bottomBar.height).toFloat()
        val slideIn = TranslateAnimation(0.0f, 0.0f, fromY, 0.0f)
        slideIn.duration = 1000
        slideIn.fillAfter = true
        activity.binding.bottomBar.startAnimation(slideIn)
        activity.binding.itemImage.animate().alpha(0.4f).setDuration(1000).start()
        activity.binding.headerBackground.animate().alpha(0.0f).setDuration(1000).start()
        val listener = AnimatorCallbacks()
        // The button becomes GONE only after its 500 ms fade ends, so it stops taking layout space
        // once invisible.
        listener.onEnd = { activity.binding.actionButton.visibility = View.GONE }
        activity.binding.actionButton.animate().alpha(0.0f).setDuration(500).setListener(
            listener).start()
        activity.binding.headerBackground.animate().alpha(0.0f).setDuration(1000).start()
        activity.binding.pickupWindowLabel.text = activity.getText(R.string.store_item_label_window_closed)
    }
}
