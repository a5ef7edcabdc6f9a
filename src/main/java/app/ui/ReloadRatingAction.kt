/*
 * Wraps the owning ReasonsSheet's reloadRating as a no-argument callback.
 */
package app.ui

internal class ReloadRatingAction(private val owner: ReasonsSheet) : () -> Unit {
    override fun invoke() {
        owner.reloadRating()
    }
}
