package helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Runs [onEnd] when the animation it listens to ends. */
class SimpleAnimatorListener : AnimatorListenerAdapter() {
    var onEnd: (() -> Unit)? = null

    override fun onAnimationEnd(animation: Animator) {
        onEnd?.invoke()
    }
}
