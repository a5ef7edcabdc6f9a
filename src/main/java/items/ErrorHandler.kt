/*
 * Sends fetch failures to the fragment's error display. A network error also sets the fragment's
 * hasNetworkError flag and is replaced by a new NetworkError whose retry reloads the items.
 */
package items

import state.FetchState

class ErrorHandler(val fragment: ManufacturerItemsFragment) :
        (FetchState) -> Unit {
    override fun invoke(error: FetchState) {
        if (error is FetchState.NetworkError) {
            fragment.hasNetworkError = true
            ManufacturerItemsFragment.showError(
                fragment,
                FetchState.NetworkError(
                    RetryCallback(
                        fragment
                    )
                )
            )
        } else {
            ManufacturerItemsFragment.showError(
                fragment,
                error
            )
        }
    }
}
