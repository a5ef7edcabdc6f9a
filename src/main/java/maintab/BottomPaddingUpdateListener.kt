package maintab

import android.animation.ValueAnimator

/** Applies each step of the tab's bottom padding animation, with the status bar height on top. */
class BottomPaddingUpdateListener(private val fragment: MainTabFragment, private val systemTop: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val root = fragment.binding?.root ?: return
        root.setPadding(root.paddingLeft, systemTop, root.paddingRight, animation.animatedValue as Int)
    }
}
