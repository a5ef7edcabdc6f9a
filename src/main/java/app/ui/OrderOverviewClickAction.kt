/*
 * Click action that tells the fragment's parent that the overview was confirmed. The parent must
 * implement OrderOverViewListener, or the cast throws.
 */
package app.ui

import android.view.View

internal class OrderOverviewClickAction(private val fragment: ManufactureOverviewFragment) : (View) -> Unit {
	override fun invoke(view: View) {
		(fragment.parentFragment as ManufactureOverviewFragment.OrderOverViewListener)
			.onOverviewConfirmed()
	}
}
