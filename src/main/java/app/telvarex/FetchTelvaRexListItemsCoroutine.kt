/*
 * Fetches the money-saved data inside viewModelScope and posts either the response or a FetchState
 * error to LiveData; isLoading is posted false in finally, after either outcome.
 */
package app.telvarex

import androidx.lifecycle.viewModelScope
import com.app.tgtg.activities.tabmorestuff.telvarex.TelvaRexViewModel
import java.net.UnknownHostException
import kotlinx.coroutines.launch
import resource.Resource
import state.FetchState

fun TelvaRexViewModel.fetchListItems() {
    viewModelScope.launch {
        try {
            telvaRexResponse.postValue(Resource(userRepository.fetchTelvaRex()))
        } catch (error: Throwable) {
            // UnknownHostException becomes NetworkError; any other Throwable becomes GenericError.
            messageState.postValue(
                Resource(
                    when (error) {
                        is UnknownHostException -> FetchState.NetworkError()
                        else -> FetchState.GenericError
                    }
                )
            )
        } finally {
            isLoading.postValue(false)
        }
    }
}
