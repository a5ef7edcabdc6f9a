package helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Runs [callback] when the animation it listens to ends. */
class AnimatorCallbackListener : AnimatorListenerAdapter() {
    @JvmField
    var callback: Runnable? = null

    override fun onAnimationEnd(animation: Animator) {
        callback?.run()
    }
}
