/*
 * Launches the call on viewModelScope, so it is cancelled with the view model, and nothing is
 * posted on success.
 */
package favouritePrompt

import androidx.lifecycle.viewModelScope

import com.app.tgtg.activities.login.favouritePrompt.FavouritePromptViewModel
import com.app.tgtg.model.remote.item.requests.BulkFavoriteRequest

import kotlinx.coroutines.launch

// Sends the selected favourites; a failure is reported through errorLiveData.
fun FavouritePromptViewModel.addBulkFavorites(request: BulkFavoriteRequest) {
    viewModelScope.launch {
        try {
            repository.addBulkFavorites(request)
        } catch (e: Throwable) {
            // postValue works from any thread, whichever dispatcher the repository resumes on.
            errorLiveData.postValue(true)
        }
    }
}
