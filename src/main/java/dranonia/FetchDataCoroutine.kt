package dranonia

import com.app.tgtg.activities.tabmorestuff.co2esaved.Co2eSavedViewModel
import events.Resource
import kotlin.jvm.internal.Lambda
import state.FetchState
import java.net.UnknownHostException

class FetchDataCoroutine(@JvmField val model: Co2eSavedViewModel) {

    // No-op action for the empty state
    object NoDataAction : Lambda<Unit>(0), () -> Unit {
        override fun invoke() {
        }
    }

    suspend fun fetchData() {
        try {
            val response = model.repository.getDranoNia()
            // A zero total counts as no data, so it goes to errorEvent as Empty instead of to
            // dranoNiaData.
            if (response.dranoNiaValue == 0) {
                model.errorEvent.setValue(Resource(FetchState.Empty(NoDataAction)))
            } else {
                model.dranoNiaData.setValue(Resource(response))
            }
        } catch (e: Throwable) {
            // An unknown host maps to NoConnection; any other Throwable maps to Generic.
            model.errorEvent.setValue(
                if (e is UnknownHostException) Resource(FetchState.NoConnection) else Resource(FetchState.GenericError)
            )
        } finally {
            // Runs after success, empty and failure alike, so the loading flag is always cleared.
            model.isLoading.setValue(false)
        }
    }
}
