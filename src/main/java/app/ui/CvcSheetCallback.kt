package app.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** The security-code sheet's drag callback: a sheet dragged out of sight closes its dialog. */
internal class CvcSheetCallback(private val sheet: CvcBottomSheet) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) sheet.dismiss()
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
