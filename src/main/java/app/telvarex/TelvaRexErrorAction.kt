/*
 * Switches the screen to its error state when a fetch fails. It dismisses the progress dialog,
 * hides the list, info text, button and bottom images, shows the header image, and lets the error
 * view render the given FetchState.
 */
package app.telvarex

import android.view.View
import com.app.tgtg.activities.tabmorestuff.telvarex.TelvaRexActivity
import state.FetchState

class TelvaRexErrorAction(val activity: TelvaRexActivity) : Function1<FetchState, Unit> {

    override fun invoke(error: FetchState) {

        // These visibilities are the inverse of TelvaRexSuccessAction, so either action fully
        // replaces the other's screen state.
        activity.progress().dismiss()

        activity.binding.recyclerView.visibility = View.GONE
        activity.binding.errorView.visibility = View.VISIBLE
        activity.binding.infoText.visibility = View.GONE
        activity.binding.actionButton.visibility = View.GONE
        activity.binding.bottomImage.visibility = View.GONE
        activity.binding.imageBackground.visibility = View.GONE
        activity.binding.header.headerImage.visibility = View.VISIBLE

        activity.binding.errorView.showError(error)
    }
}
