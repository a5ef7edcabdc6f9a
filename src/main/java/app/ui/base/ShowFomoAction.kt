/*
 * Acts only when the view model wants the countdown bar. It shows the bar and slides it up 26 dp
 * over 300 ms, with FomoAnimatorListener attached to start the timer.
 */
package app.ui.base

import android.view.View
import android.view.animation.Animation
import app.helpers.dp
import com.app.tgtg.activities.itemview.ItemViewActivity
import databinding.ItemViewBinding

class ShowFomoAction(
    private val activity: ItemViewActivity,
    private val binding: ItemViewBinding
) : (Animation) -> Unit {
    override operator fun invoke(animation: Animation) {
        if (activity.viewModel.showFomo) {
            // The text starts invisible and 26 dp to the left, so FomoAnimatorListener can fade it
            // in and slide it back to zero offset.
            binding.fomoTimer.alpha = 0.0f
            binding.fomoTimer.translationX = -26.dp().toFloat()
            binding.fomoLayout.visibility = View.VISIBLE
            activity.binding.fomoLayout.animate()
                .translationYBy(-26.dp().toFloat())
                .setListener(FomoAnimatorListener(
                    activity
                ))
                .setDuration(300).start()
        }
    }
}
