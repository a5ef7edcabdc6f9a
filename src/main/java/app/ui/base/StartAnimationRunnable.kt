/*
 * Starts the stored slide on the bottom bar when run; ScrollOnLayoutListener posts it with a 500
 * ms delay.
 */
package app.ui.base

import android.view.animation.TranslateAnimation
import databinding.ItemViewBinding

class StartAnimationRunnable(
    private val binding: ItemViewBinding,
    private val animation: TranslateAnimation
) : Runnable {
    override fun run() {
        binding.bottomBar.startAnimation(animation)
    }
}
