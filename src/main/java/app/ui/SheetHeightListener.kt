/*
 * One-shot layout listener that stores the ReasonsSheet root's measured height in sheetHeight,
 * then runs onMeasured, which can rely on that value being set.
 */
package app.ui

import android.view.View
import android.view.ViewTreeObserver

internal class SheetHeightListener(
    private val view: View,
    private val sheet: ReasonsSheet,
    private val onMeasured: () -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removing the listener first keeps later layouts from overwriting sheetHeight or calling
        // onMeasured again.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)

        sheet.sheetHeight = sheet.binding.root.height
        onMeasured.invoke()
    }
}
