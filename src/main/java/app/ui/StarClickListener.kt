/*
 * Click handler for a star that passes the clicked view, along with a ReloadRatingAction for the
 * same sheet, to onStarClicked.
 */
package app.ui

import android.view.View

internal class StarClickListener(private val owner: ReasonsSheet) : (View) -> Unit {
    override fun invoke(view: View) {
        owner.onStarClicked(
            view,
            ReloadRatingAction(owner)
        )
    }
}
