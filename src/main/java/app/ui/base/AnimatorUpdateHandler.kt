/*
 * Pushes each frame of a ValueAnimator into one of three screens, chosen by mode, reading the
 * value from the animator given to the constructor rather than from the animation argument. The
 * Float either moves a header background vertically or is stored as overlay progress, followed by
 * a redraw request.
 */
package app.ui.base

import android.animation.ValueAnimator
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.locationpicker.LocationPickerOverlay
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity

class AnimatorUpdateHandler(
    private val target: Any,
    private val animator: ValueAnimator,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    // mode picks the target: 0 item view, 1 location picker overlay, otherwise manufacturer item details
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Any mode other than 0 or 1 takes the last branch; a target of the wrong type, or an
        // animated value that is not a Float, makes the cast throw ClassCastException.
        when (mode) {
            0 -> {
                val activity = target as ItemViewActivity
                val binding = activity.binding
                binding.headerBackground.translationY = animator.animatedValue as Float
            }
            1 -> {
                val activity = target as LocationPickerOverlay
                activity.progress = animator.animatedValue as Float
                activity.invalidate()
            }
            else -> {
                val activity = target as ManufacturerItemDetailsActivity
                val binding = activity.binding
                binding.headerBackground.translationY = animator.animatedValue as Float
            }
        }
    }
}
