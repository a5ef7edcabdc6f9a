/*
 * Switches the screen to its loaded state from a fetched response. It shows the list and bottom
 * images, stores the total in saved preferences, shows that total in the header and fills the
 * adapter. It also registers a ButtonLayoutListener for the next layout pass.
 */
package app.telvarex

import android.view.View
import com.app.tgtg.activities.tabmorestuff.telvarex.TelvaRexActivity
import com.app.tgtg.model.remote.user.response.MoneySavedResponse
import formatting.PriceFormatter
import preferences.AppPreferences

class TelvaRexSuccessAction(val activity: TelvaRexActivity) : Function1<MoneySavedResponse, Unit> {

    override fun invoke(data: MoneySavedResponse) {

        activity.progress().dismiss()

        activity.binding.recyclerView.visibility = View.VISIBLE
        activity.binding.errorView.visibility = View.GONE
        activity.binding.infoText.visibility = View.VISIBLE
        activity.binding.actionButton.visibility = View.VISIBLE
        activity.binding.bottomImage.visibility = View.VISIBLE
        activity.binding.imageBackground.visibility = View.VISIBLE
        activity.binding.header.headerImage.visibility = View.GONE

        // The layout check is registered only while this observer is alive, and the listener
        // removes itself after one pass.
        activity.binding.bottomImage.viewTreeObserver.let {
            if (it.isAlive)
                it.addOnGlobalLayoutListener(ButtonLayoutListener(activity.binding))
        }

        data.telvaRexTotal!!.let {

            val impact = AppPreferences.loadImpact()
            impact.telvaRex = it
            AppPreferences.saveImpact(impact)

            activity.binding.header.totalAmount.text = PriceFormatter.formatPrice(it, 1)
        }

        // An empty list leaves the adapter's earlier items in place and skips the first-item
        // callback.
        if (data.telvaRexList.isNotEmpty()) {
            activity.adapter.apply {
                items = data.telvaRexList
                notifyDataSetChanged()
            }
            activity.onFirstVisibleItemChanged(0)
        }
    }
}
