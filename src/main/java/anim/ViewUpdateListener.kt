package anim

import android.animation.ValueAnimator
import android.view.View

/** Frame updates on a view, by kind (the kinds the code creates): 1 scales it evenly to the animated Float. */
open class ViewUpdateListener(private val view: View, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (kind == 1) {
            view.scaleX = animation.animatedValue as Float
            view.scaleY = animation.animatedValue as Float
        }
    }
}
