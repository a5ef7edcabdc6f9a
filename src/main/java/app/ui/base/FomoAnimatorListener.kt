/*
 * Runs around the animation that reveals the countdown bar on the item screen. At start it
 * launches a FomoCountdownTimer for the time left until the item's purchase end. At end it shows
 * the bottom shadow and fades the timer text in over 500 ms, sliding it right by the 26 dp that
 * ShowFomoAction shifted it left.
 */
package app.ui.base

import android.animation.Animator
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.helpers.dp
import app.helpers.millisUntil
import com.app.tgtg.activities.itemview.ItemViewActivity

class FomoAnimatorListener(private val activity: ItemViewActivity) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        activity.binding.bottomNavShadow.visibility = View.VISIBLE
        activity.binding.fomoTimer.animate().alpha(1.0f).translationXBy(
            26.dp().toFloat()
        ).setInterpolator(
            DecelerateInterpolator()
        ).setDuration(500).start()
    }

    override fun onAnimationRepeat(animation: Animator) {}

    /**
     * The item is force-unwrapped, so starting this animation before the view model holds an item
     * throws.
     */
    override fun onAnimationStart(animation: Animator) {
        val timer = FomoCountdownTimer(
            millisUntil(activity.viewModel.item.value!!.purchaseEnd),
            activity
        ).start()
        // The countdown stops when the screen is destroyed, so it keeps no gone screen alive.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) timer.cancel() })
    }
}
