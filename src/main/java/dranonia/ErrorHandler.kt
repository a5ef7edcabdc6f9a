/*
 * Routes a failed fetch state to the activity's error display, replacing the action of an Empty
 * state with DiscoverAction so the empty screen leads to the Discover tab.
 */
package dranonia

import com.app.tgtg.activities.tabmorestuff.co2esaved.Co2eSavedActivity
import com.app.tgtg.activities.tabmorestuff.co2esaved.Co2eSavedViewModel
import kotlin.jvm.internal.Lambda
import state.FetchState

class ErrorHandler(@JvmField val activity: Co2eSavedActivity, @JvmField val model: Co2eSavedViewModel) :
    Lambda<Unit>(1), (FetchState) -> Unit {

    override fun invoke(error: FetchState) {
        if (error is FetchState.Empty) {
            // The empty state gets an action that opens the Discover tab
            activity.showError(FetchState.Empty(DiscoverAction(model, activity)))
        } else {
            // Other states, such as NoConnection or GenericError, pass through unchanged.
            activity.showError(error)
        }
    }
}
