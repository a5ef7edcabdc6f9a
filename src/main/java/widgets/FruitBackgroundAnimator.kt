package widgets

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.view.animation.LinearInterpolator
import android.widget.ImageView

/** Slowly drifts the landing's fruit background up and down for as long as the screen lives. */
class FruitBackgroundAnimator(activity: Activity, background: ImageView) {
    private val animator = ObjectAnimator.ofFloat(background, "translationY", 0f, -DRIFT * activity.resources.displayMetrics.density).apply {
        duration = DURATION
        interpolator = LinearInterpolator()
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        start()
    }

    companion object {
        /** How far the background drifts, in dp. */
        private const val DRIFT = 40f
        private const val DURATION = 12000L
    }
}
