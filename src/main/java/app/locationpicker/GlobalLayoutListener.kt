package app.locationpicker

import android.graphics.Rect
import android.view.ViewTreeObserver
import app.ui.AddressFragment

/** Layout changes of a screen; [kind] names it (1: the parcel address form). */
class GlobalLayoutListener(private val target: Any, private val kind: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (kind) {
            1 -> {
                // The keyboard covers the bottom of the window: the Continue button is lifted above it.
                val fragment = target as AddressFragment
                val root = fragment.binding.rootLayout
                val visible = Rect()
                root.getWindowVisibleDisplayFrame(visible)
                val covered = (root.rootView.height - visible.bottom).coerceAtLeast(0)
                fragment.binding.bottomCorrectionLayout.translationY = -covered.toFloat()
            }
        }
    }
}
