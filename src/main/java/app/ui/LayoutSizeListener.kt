/*
 * Runs on the first layout pass after it is registered on target. It sets the sheet's targetHeight
 * to peekHeight minus the total height of the views, capped at maxHeight. It then animates the
 * sheet from peekHeight to that height.
 */
package app.ui

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import app.helpers.AppInfoUtils
import com.app.tgtg.R

internal class LayoutSizeListener(
	private val target: View,
	private val sheet: ReasonsSheet,
	private val views: List<ImageView>,
	private val maxHeight: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {
	override fun onGlobalLayout() {
		// The listener removes itself first, so later layout passes do not run it again.
		target.viewTreeObserver.removeOnGlobalLayoutListener(this)

		val possibleTranslation = sheet.peekHeight - AppInfoUtils.totalHeight(views)
		// For example, with peekHeight 900, views totalling 300 and maxHeight 500, the result 600
		// is capped to 500. With views totalling 500, it stays 400.
		val newTranslation =
			if (possibleTranslation > maxHeight) maxHeight else possibleTranslation

		sheet.targetHeight = newTranslation

		ReasonsSheet.animateSheetHeight(sheet, sheet.peekHeight, sheet.targetHeight) {
			with(sheet) {
				binding.title.text =
					context.getString(R.string.order_rating_bottomsheet_title_service_rating)
				stars.forEach { it.setImageResource(R.drawable.star_deselected) }
			}
		}
	}
}
