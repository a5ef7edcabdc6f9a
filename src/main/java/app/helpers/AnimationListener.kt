package app.helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** An animator listener that runs [endAction] when the animation ends. */
class AnimationListener : AnimatorListenerAdapter() {
    @JvmField
    var endAction: Runnable? = null

    override fun onAnimationEnd(animation: Animator) {
        endAction?.run()
    }
}
