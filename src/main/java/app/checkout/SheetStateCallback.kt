/*
 * Passes the bottom sheet's state changes to PagerFragment; only reaching the hidden state
 * dismisses the sheet.
 */
package app.checkout

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Closes the checkout when its sheet is dragged away. */
class SheetStateCallback(private val fragment: PagerFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Collapsed, expanded, dragging or settling states leave the checkout open.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) fragment.dismissSheet()
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
