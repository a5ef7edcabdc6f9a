/*
 * Click action that passes the clicked view to ReasonsSheet.onStarClicked, with
 * nextStepAndCheckForShop as the follow-up.
 */
package app.ui

import android.view.View

internal class ViewClickAction(private val sheet: ReasonsSheet) : (View) -> Unit {
	override fun invoke(view: View) {
        ReasonsSheet.onStarClicked(sheet, view) { sheet.nextStepAndCheckForShop() }
	}
}
