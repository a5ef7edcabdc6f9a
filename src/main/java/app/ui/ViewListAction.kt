package app.ui

import android.view.View
import app.helpers.AppInfoUtils

/**
 * Deferred action that hands the captured views to AppInfoUtils.showViews.
 */
internal class ViewListAction(private val views: List<View>) : () -> Unit {
	override fun invoke() {
		AppInfoUtils.showViews(views)
	}
}
