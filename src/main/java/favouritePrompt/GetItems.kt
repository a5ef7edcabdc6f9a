package favouritePrompt

import androidx.lifecycle.viewModelScope

import com.app.tgtg.activities.login.favouritePrompt.FavouritePromptViewModel

import kotlinx.coroutines.launch

// Loads the items to choose from; a failure is reported through errorLiveData.
fun FavouritePromptViewModel.getItems() {
    viewModelScope.launch {
        try {
            // Fixed arguments 0 and 40 on every call; each success replaces the observed list.
            mutableItemsLiveData.postValue(repository.getFilterItems(0, 40))
        } catch (e: Throwable) {
            errorLiveData.postValue(true)
        }
    }
}
