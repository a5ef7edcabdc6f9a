/*
 * Retry action that resets paging before fetching favorites again.
 */
package app.favorites

class FavoritesReloadAction(val fragment: FavoritesFragment) : () -> Unit {
    override fun invoke() {
        fragment.resetPaging()
        fragment.fetchItems()
    }
}
