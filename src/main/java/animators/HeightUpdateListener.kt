package animators

import android.animation.ValueAnimator
import com.app.tgtg.R
import ratings.BuyAgainCardView

/** Sets the card's height to each value of the animation; [kind] 1 is the buy-again card. */
class HeightUpdateListener(private val view: BuyAgainCardView, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val card = view.findCachedView(R.id.cardView) ?: return
        card.layoutParams = card.layoutParams.apply { height = animation.animatedValue as Int }
    }
}
