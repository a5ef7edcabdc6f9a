package favouritePrompt

import analytics.AnalyticsEvent

import app.utils.ClickAndErrorHelpers

class ItemSelectedHandler(private val fragment: SyleTraFragment) : (Int) -> Unit {

    /**
     * Runs on every selection change; binding!! throws if the fragment's view is gone.
     */
    override fun invoke(index: Int) {
        fragment.eventTrackingManager.trackEvent(AnalyticsEvent.ACTION_ONBOARDING_ITEM_SELECTED, "Item_Index", index)
        // The continue button is disabled only when the adapter exists and nothing is selected
        if (fragment.adapter?.getSelectedItems()?.isEmpty() == true) {
            ClickAndErrorHelpers.setButtonEnabled(fragment.binding!!.btnContinueFavourite, false)
        } else {
            ClickAndErrorHelpers.setButtonEnabled(fragment.binding!!.btnContinueFavourite, true)
        }
    }
}
