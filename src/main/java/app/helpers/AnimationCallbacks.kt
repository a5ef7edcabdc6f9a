package app.helpers

import android.view.animation.Animation

/** A view-animation listener that runs [onStart] when the animation starts and [onEnd] when it ends. */
class AnimationCallbacks(
    private val onStart: (Animation) -> Unit,
    private val onEnd: (Animation) -> Unit
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) = onStart(animation)

    override fun onAnimationEnd(animation: Animation) = onEnd(animation)

    override fun onAnimationRepeat(animation: Animation) {}
}
