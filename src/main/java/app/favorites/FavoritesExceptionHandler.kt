/*
 * Turns an uncaught coroutine failure into a fetch state on the view model: connectivity failures
 * become NoConnection, unknown hosts a NetworkError, and anything else GenericError.
 */
package app.favorites

import state.FetchState
import app.events.Resource
import app.network.ConnectivityException
import com.app.tgtg.activities.main.fragments.favorites.FragmentFavoritesViewModel
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class FavoritesExceptionHandler(val viewModel: FragmentFavoritesViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.fetchState.value = when (exception) {
            is ConnectivityException -> Resource(FetchState.NoConnection)
            is UnknownHostException -> Resource(FetchState.NetworkError())
            else -> Resource(FetchState.GenericError)
        }
        // Both loading flags are cleared so a later scroll or retry can start a new fetch, since
        // the scroll listener refuses to load while isLoading is true.
        viewModel.isLoading = false
        viewModel.loadingState.value = false
    }
}
