/*
 * Forwards fetch states to the fragment, replacing any Retry with one whose action resets paging
 * and fetches again.
 */
package app.favorites

import state.FetchState

class FavoritesErrorHandler(val fragment: FavoritesFragment) : (FetchState) -> Unit {
    override fun invoke(error: FetchState) {
        if (error is FetchState.Retry) {
            fragment.setFetchState(FetchState.Retry(FavoritesReloadAction(fragment)))
        } else {
            fragment.setFetchState(error)
        }
    }
}
