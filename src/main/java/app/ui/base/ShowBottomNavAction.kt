/*
 * Animation callback that makes the bottom navigation visible, and its shadow too only when no
 * countdown bar is shown. With the countdown bar, FomoAnimatorListener shows the shadow later.
 */
package app.ui.base

import android.view.View
import android.view.animation.Animation
import com.app.tgtg.activities.itemview.ItemViewActivity
import databinding.ItemViewBinding

class ShowBottomNavAction(
    private val activity: ItemViewActivity,
    private val binding: ItemViewBinding
) : (Animation) -> Unit {
    override operator fun invoke(animation: Animation) {
        if (!activity.viewModel.showFomo) {
            binding.bottomNavShadow.visibility = View.VISIBLE
        }
        binding.bottomNavLayout.visibility = View.VISIBLE
    }
}
