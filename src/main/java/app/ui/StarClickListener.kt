package app.ui

import android.view.View

/**
 * Forwards a star tap to the sheet, along with a rating reload callback.
 */
internal class StarClickListener(private val owner: ReasonsSheet) : (View) -> Unit {
    override fun invoke(p1: View) {
        owner.onStarClicked(
            p1,
            ReloadRatingAction(owner)
        )
    }
}
