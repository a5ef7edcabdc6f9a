/*
 * Applies a sold-out flag to the item screen, always animating the main state toggle to it. When
 * the sold-out view is visible, its toggle animates too, and a DeferredAction is posted 2000 ms
 * later for sold out or at once otherwise.
 */
package app.ui.base

import android.os.Handler
import android.os.Looper
import android.view.View
import app.ui.callbacks.DeferredAction
import databinding.ItemViewBinding

class SoldOutStateAction(
    private val binding: ItemViewBinding
) : (Boolean) -> Unit {
    override operator fun invoke(isSoldOut: Boolean) {
        if (binding.soldOutView.visibility == View.VISIBLE) {
            val soldOutView = binding.soldOutView
            soldOutView.binding.stateToggle.setChecked(isSoldOut, true)
            Handler(Looper.getMainLooper()).postDelayed(DeferredAction(
                soldOutView, isSoldOut, 0
            ), if (isSoldOut) 2000L else 0L)
        }
        binding.stateToggle.setChecked(isSoldOut, true)
    }
}
