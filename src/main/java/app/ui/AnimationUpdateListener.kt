package app.ui

import android.animation.ValueAnimator
import android.widget.ImageView

class AnimationUpdateListener(
    private val target: Any,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // Kind 0 expects an ImageView and scales it evenly by the animated Float. Any other kind
        // expects a FeedbackBottomSheet and sets its root's height to the animated Int. A
        // mismatched target throws ClassCastException.
        when (kind) {
            0 -> {
                target as ImageView
                target.scaleX = valueAnimator.animatedValue as Float
                target.scaleY = valueAnimator.animatedValue as Float
            }
            else -> {
                target as FeedbackBottomSheet
                target.binding.root.layoutParams.height = valueAnimator.animatedValue as Int
                target.binding.root.requestLayout()
            }
        }
    }
}
