package app.helpers

import android.animation.Animator

/** An animator listener that runs [onEnd] when its animation ends. */
class AnimatorCallbacks : Animator.AnimatorListener {
    var onEnd: (() -> Unit)? = null

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        onEnd?.invoke()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
