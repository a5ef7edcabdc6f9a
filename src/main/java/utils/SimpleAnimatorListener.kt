package utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** An animator listener that runs [onStart] when the animation starts and [onEnd] when it ends. */
class SimpleAnimatorListener : AnimatorListenerAdapter() {
    var onStart: (() -> Unit)? = null
    var onEnd: (() -> Unit)? = null

    override fun onAnimationStart(animation: Animator) {
        onStart?.invoke()
    }

    override fun onAnimationEnd(animation: Animator) {
        onEnd?.invoke()
    }
}
