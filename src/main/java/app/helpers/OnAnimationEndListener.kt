/*
 * Passes each ended Animator on to an optional Consumer; with none set, the end goes unhandled.
 */
package app.helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.core.util.Consumer

/** Hands the ended animation to [onAnimationEnd]. */
class OnAnimationEndListener : AnimatorListenerAdapter() {
    /**
     * Typed Any?, so the consumer must cast to use the Animator.
     */
    var onAnimationEnd: Consumer<Any?>? = null

    override fun onAnimationEnd(animation: Animator) {
        onAnimationEnd?.accept(animation)
    }
}
