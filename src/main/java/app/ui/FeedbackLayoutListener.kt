/*
 * Acts once after layout. It removes itself first, so layout changes made by the callback don't
 * trigger it again, then saves the sheet root's height and calls back.
 */
package app.ui

import android.view.View
import android.view.ViewTreeObserver

class FeedbackLayoutListener(
    private val view: View,
    private val sheet: FeedbackBottomSheet,
    private val callback: () -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        sheet.contentHeight = sheet.binding.root.height
        callback()
    }
}
