/*
 * Click action that dismisses the given ReasonsSheet, whichever view was clicked.
 */
package app.ui

import android.view.View

internal class DismissOnClickAction(private val dialog: ReasonsSheet) : (View) -> Unit {
	override fun invoke(view: View) { dialog.dismiss() }
}
