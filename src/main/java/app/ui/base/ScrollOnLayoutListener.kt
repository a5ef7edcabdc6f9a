/*
 * Runs once the item screen has been laid out and the bottom bar has a height. It passes that
 * height to ItemViewHelpers.updatePadding for the scroll view, adding 26 dp when the countdown bar
 * is shown. It then builds a 500 ms slide of the bottom bar and hooks ShowBottomNavAction and
 * ShowFomoAction to its callbacks. The slide is posted to start 500 ms later.
 */
package app.ui.base

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.TranslateAnimation
import app.helpers.AnimationCallbacks
import app.helpers.dp
import com.app.tgtg.activities.itemview.ItemViewActivity
import databinding.ItemViewBinding
import util.ItemViewHelpers

class ScrollOnLayoutListener(
    private val view: View,
    private val binding: ItemViewBinding,
    private val activity: ItemViewActivity
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Unregistering first stops later layout passes from padding and animating again.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        ItemViewHelpers.updatePadding(
            binding.itemViewScrollView,
            0,
            if (!activity.viewModel.showFomo) {
                binding.bottomBar.height
            } else {
                binding.bottomBar.height + 26.dp()
            }, 7
        )
        // The bar starts 1.5 of its heights below its place, so a 120 px bar starts 180 px down.
        val animation = TranslateAnimation(
            0.0f, 0.0f, (1.5 * binding.bottomBar.height).toFloat(), 0.0f
        )
        animation.duration = 500
        animation.setAnimationListener(AnimationCallbacks(
            ShowBottomNavAction(
                activity,
                binding
            ), ShowFomoAction(activity, binding)))
        Handler(Looper.getMainLooper()).postDelayed(StartAnimationRunnable(
            binding,
            animation
        ), 500)
    }
}
