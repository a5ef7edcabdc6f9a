package common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import functional.Consumer

/** Runs [action] with the animator when an animation ends. */
class AnimationEndListener(@JvmField var action: Consumer? = null) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        action?.accept(animation)
    }
}
