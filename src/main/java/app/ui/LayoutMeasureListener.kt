package app.ui

import android.view.View
import android.view.ViewTreeObserver
import app.helpers.totalHeight
import kotlin.math.max

class LayoutMeasureListener(private val anchorView: View, private val items: List<View>, private val host: ReasonsSheet, private val minHeight: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Executed once the layout has been drawn; computes the target sheet height
     * (at least [minHeight]) and animates the sheet towards it.
     */
    override fun onGlobalLayout() {
        // Removed first, so the measurement and animation run only once.
        anchorView.viewTreeObserver.removeOnGlobalLayoutListener(this)

        // For example, items 300 plus sheet 200 gives 500; with minHeight 600 the target is 600.
        host.targetSheetHeight = max(items.totalHeight() + host.sheetHeight, minHeight)

        val targetSheetHeight = host.targetSheetHeight
        host.animateSheetHeight(
                host.sheetHeight, targetSheetHeight, ViewListAction(items)
        )
    }
}
